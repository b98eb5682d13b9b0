package functionview;

import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.view.function.JalbeNixView;

public final class SearchDismissClickListener implements View.OnClickListener {
    public final JalbeNixView view;

    public SearchDismissClickListener(JalbeNixView view) {
        this.view = view;
    }


    @Override
    public final void onClick(View view) {
        // Goes through the presenter's dismiss rather than closing the search.
        this.view.presenter.dismiss();
    }
}
