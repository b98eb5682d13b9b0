package suggestion;

import android.text.TextUtils;
import android.view.inputmethod.InputConnection;

import com.android.inputmethod.latin.LatinIME;

/** Whether the keyboard is composing a word (suggestions shown) at the cursor. */
public final class SuggestionState {
    public boolean composing;

    /** Reads the word before the cursor from the editor the keyboard types into. */
    public void update() {
        LatinIME ime = LatinIME.sInstance;
        InputConnection connection = ime != null ? ime.getCurrentInputConnection() : null;
        CharSequence before = connection != null ? connection.getTextBeforeCursor(1, 0) : null;
        composing = !TextUtils.isEmpty(before) && Character.isLetterOrDigit(before.charAt(0));
    }
}
