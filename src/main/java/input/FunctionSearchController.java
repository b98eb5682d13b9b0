package input;

import android.inputmethodservice.InputMethodService;
import android.os.Handler;
import android.os.Looper;

import inputsession.InputMethodSession;
import suggestion.SuggestionManager;

/**
 * The keyboard side of the search bar: the bridge the keyboard types through, the caret it keeps
 * in the search text, and the input logic that gives the keyboard back to the editor (message
 * 2018) once the search bar lets go.
 */
public final class FunctionSearchController {
    public static final FunctionSearchController INSTANCE = new FunctionSearchController();
    public static final int MSG_RESTART_INPUT = 2018;

    public final SearchInputBridge inputBridge = new SearchInputBridge();
    public final InputLogic inputLogic = new InputLogic();
    public int selectionStart;
    public int selectionEnd;

    private FunctionSearchController() {
    }

    /** Empties the search text and puts the caret at its start. */
    public void reset() {
        inputBridge.clear();
        selectionStart = 0;
        selectionEnd = 0;
    }

    /** Brings the keyboard's suggestion state up to date with the editor it types into. */
    public void refresh() {
        SuggestionManager.getInstance().state.update();
    }

    public static final class InputLogic {
        public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == MSG_RESTART_INPUT) {
                InputMethodService service = InputMethodSession.INSTANCE.inputService;
                if (service != null && InputMethodSession.INSTANCE.editorInfo == null) {
                    service.onStartInputView(service.getCurrentInputEditorInfo(), true);
                }
            }
            return true;
        });
    }
}
