package actions;

/** Receives what a keyboard panel types: text to commit at the cursor. */
public interface KeyboardActionListener {
    void onTextInput(CharSequence text);
}
