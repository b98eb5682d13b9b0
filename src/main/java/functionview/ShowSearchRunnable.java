/*
 * Makes the search field visible when run.
 */
package functionview;

import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.view.function.JalbeNixView;

public final class ShowSearchRunnable implements Runnable {
    public final JalbeNixView view;

    public ShowSearchRunnable(JalbeNixView view) {
        this.view = view;
    }


    public final void run() {
        // View visibility must be changed on the UI thread, so whoever runs this must do so there.
        this.view.searchEditText.setVisibility(View.VISIBLE);
    }
}
