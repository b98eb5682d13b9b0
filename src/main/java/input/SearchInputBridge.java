package input;

import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

/**
 * Carries the keyboard's typing into the search bar: while it holds the search field's input
 * connection the keyboard types there. It keeps the search text when the field lets go, so the bar
 * shows it again when it is opened next.
 */
public final class SearchInputBridge {
    private InputConnection connection;
    private String text = "";

    public InputConnection getInputConnection() {
        return connection;
    }

    /** Takes connection (null: lets go of the field, keeping its text). */
    public void setInputConnection(InputConnection connection) {
        if (this.connection != null) {
            text = read(this.connection);
        }
        this.connection = connection;
    }

    /** The search text: the field's while connected, else the text it had last. */
    public String getText() {
        if (connection != null) {
            text = read(connection);
        }
        return text;
    }

    /** Empties the search text (and the field, while connected). */
    public void clear() {
        if (connection != null) {
            connection.setSelection(0, 0);
            connection.deleteSurroundingText(0, read(connection).length());
        }
        text = "";
    }

    private String read(InputConnection connection) {
        ExtractedText extracted = connection.getExtractedText(new ExtractedTextRequest(), 0);
        return extracted != null && extracted.text != null ? extracted.text.toString() : text;
    }
}
