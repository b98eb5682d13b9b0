package input;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

public final class KeyboardSettings {

    /**
     * True when the editor's private IME options name the option: "package.key" when a package is
     * given, else the bare key. Options are separated by commas.
     */
    public static boolean inPrivateImeOptions(String packageName, String key, EditorInfo editorInfo) {
        if (editorInfo == null || TextUtils.isEmpty(editorInfo.privateImeOptions)) {
            return false;
        }
        String option = packageName != null ? packageName + "." + key : key;
        for (String part : editorInfo.privateImeOptions.split(",")) {
            if (part.trim().equals(option)) {
                return true;
            }
        }
        return false;
    }
}
