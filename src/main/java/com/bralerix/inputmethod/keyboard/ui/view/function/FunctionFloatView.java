/*
 * Inflates a layout that holds a folded and an unfolded view and starts with the unfolded one
 * showing.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ikeyboard.theme.blue.paris.butterfly.R;

public class FunctionFloatView extends RelativeLayout {

    public View foldView;
    public View unfoldView;

    public float touchStartX = 0;
    public float touchStartY = 0;


    public FunctionFloatView(Context context) {
        super(context);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.function_float_view, this);
        foldView = root.findViewById(R.id.fold_view);
        unfoldView = root.findViewById(R.id.unfold_view);
        // The view is switched to its unfolded state during construction, so the unfolded view is
        // the one showing from the start.
        showUnfoldView();
    }

    public final void showUnfoldView() {
        // INVISIBLE rather than GONE keeps the folded view's space in the layout while hiding it.
        foldView.setVisibility(View.INVISIBLE);
        unfoldView.setVisibility(View.VISIBLE);
    }
}
