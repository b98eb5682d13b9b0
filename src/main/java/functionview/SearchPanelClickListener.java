/*
 * Click handler that resets and then refreshes the shared FunctionSearchController search state.
 */
package functionview;

import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.view.function.JalbeNixView;

import input.FunctionSearchController;

public final class SearchPanelClickListener implements View.OnClickListener {
    public final JalbeNixView view;

    public SearchPanelClickListener(JalbeNixView view) {
        this.view = view;
    }


    @Override
    public final void onClick(View view) {
        // Same sequence as SearchActionClickListener; the held view and the clicked view are both
        // unused.
        FunctionSearchController controller = FunctionSearchController.INSTANCE;
        controller.reset();
        controller.refresh();
    }
}
