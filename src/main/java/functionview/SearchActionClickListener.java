/*
 * Click handler that resets and then refreshes the shared FunctionSearchController.
 */
package functionview;

import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.view.function.JalbeNixView;

import input.FunctionSearchController;

public final class SearchActionClickListener implements View.OnClickListener {
    public final JalbeNixView view;

    public SearchActionClickListener(JalbeNixView view) {
        this.view = view;
    }


    @Override
    public final void onClick(View view) {
        FunctionSearchController controller = FunctionSearchController.INSTANCE;
        controller.reset();
        controller.refresh();
    }
}
