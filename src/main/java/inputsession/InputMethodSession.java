package inputsession;

import android.inputmethodservice.InputMethodService;
import android.view.inputmethod.EditorInfo;

import input.FunctionSearchController;

/**
 * The keyboard's input session inside its own panels: the keyboard service (set by the host) and,
 * while the search bar has the keyboard, the search field's EditorInfo.
 */
public final class InputMethodSession {
    public static final InputMethodSession INSTANCE = new InputMethodSession();

    public InputMethodService inputService;
    public EditorInfo editorInfo;

    private InputMethodSession() {
    }

    /** Ends a panel's session: the keyboard types into the editor again. */
    public void clear() {
        editorInfo = null;
        FunctionSearchController.INSTANCE.inputBridge.setInputConnection(null);
    }
}
