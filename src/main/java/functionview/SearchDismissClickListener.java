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
        // Submits the search through the presenter rather than closing it.
        this.view.presenter.submitSearch();
    }
}
