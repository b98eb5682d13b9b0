package funpresenters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.emoji.ui.FunctionViewFactory;
import binder.Presenter;

/** A fun panel's category tab: its content view put in the tab, on the pressed colour when selected. */
public abstract class FunTabPresenter extends Presenter {
    public boolean selected;
    public boolean colored;

    protected void show(View content) {
        ViewGroup tab = (ViewGroup) binder.view;
        tab.removeAllViews();
        tab.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
        if (selected) {
            tab.setBackgroundColor(FunctionViewFactory.getBottomBtnPressedColor());
        }
    }
}
