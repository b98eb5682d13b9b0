package entrypresenters;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import board.render.EntryPresenter;

import com.android.inputmethod.latin.LatinIME;

/** The function strip's voice entry (entry type 4): a click switches to the voice input method. */
public final class VoiceEntryPresenter extends EntryPresenter {
    @Override
    public void onEntryClick(View view) {
        startVoiceInput(view.getContext());
    }

    /** Switches the keyboard to the first enabled input method with a voice subtype; false if none. */
    public static boolean startVoiceInput(Context context) {
        LatinIME ime = LatinIME.sInstance;
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (ime == null || manager == null) {
            return false;
        }
        for (InputMethodInfo info : manager.getEnabledInputMethodList()) {
            for (InputMethodSubtype subtype : manager.getEnabledInputMethodSubtypeList(info, true)) {
                if ("voice".equals(subtype.getMode())) {
                    ime.switchInputMethod(info.getId(), subtype);
                    return true;
                }
            }
        }
        return false;
    }
}
