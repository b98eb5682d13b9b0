package util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.setup.FeatureCheck;

/**
 * Soft keyboard helpers of the tryout screen.
 */
public final class InputMethodHelper {
    private InputMethodHelper() {
    }

    public static void hideInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * When this keyboard is enabled and chosen, the edit text gets the focus and the real keyboard
     * is asked for (true); otherwise false, and the screen shows its preview keyboard instead.
     */
    public static boolean checkInput(Activity activity, EditText editText) {
        if (FeatureCheck.needsSetup(activity)) {
            return false;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        return true;
    }
}
