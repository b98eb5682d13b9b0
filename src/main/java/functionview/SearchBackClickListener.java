/*
 * Click handler that forwards a back click to the search view's presenter.
 */
package functionview;

import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.view.function.JalbeNixView;

public final class SearchBackClickListener implements View.OnClickListener {
    public final JalbeNixView view;

    public SearchBackClickListener(JalbeNixView view) {
        this.view = view;
    }


    @Override
    public final void onClick(View view) {
        // this.view is needed because the parameter named view shadows the field.
        this.view.presenter.onBackClicked();
    }
}
