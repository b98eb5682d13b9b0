/*
 * Puts input focus on the search field, runs its click handling and routes its editor actions back
 * to the owning view.
 */
package functionview;

import com.bralerix.inputmethod.keyboard.ui.view.function.JalbeNixView;

public final class SearchFocusRunnable implements Runnable {
    public final JalbeNixView view;

    public SearchFocusRunnable(JalbeNixView view) {
        this.view = view;
    }


    public final void run() {
        this.view.searchEditText.requestFocus();
        // callOnClick fires the field's click listener without a real touch.
        this.view.searchEditText.callOnClick();
        // The owning view receives IME action events from the field.
        this.view.searchEditText.setOnEditorActionListener(this.view);
    }
}
