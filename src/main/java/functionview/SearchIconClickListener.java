/*
 * Click handler for the search icon; it routes to the presenter's back handling.
 */
package functionview;

import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.view.function.JalbeNixView;

/** 搜索框 图标点击监听 */
public final class SearchIconClickListener implements View.OnClickListener {
    public final JalbeNixView view;

    public SearchIconClickListener(JalbeNixView view) {
        this.view = view;
    }


    @Override
    public final void onClick(View view) {
        // Same call as the back button, so both controls behave identically.
        this.view.presenter.onBackClicked();
    }
}
