package entry;

import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.android.inputmethod.latin.LatinIME;

/** A strip button that types its own text (an email domain, a digit) into the editor. */
public final class DefaultEntryCallback implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        LatinIME ime = LatinIME.sInstance;
        InputConnection connection = ime != null ? ime.getCurrentInputConnection() : null;
        if (connection != null && view instanceof TextView) {
            connection.commitText(((TextView) view).getText(), 1);
        }
    }
}
