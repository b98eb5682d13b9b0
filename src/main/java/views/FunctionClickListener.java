package views;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** A click listener that hands the clicked view to a Kotlin function. */
public final class FunctionClickListener implements View.OnClickListener {
    public final Function1 action;

    public FunctionClickListener(Function1 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.invoke(view);
    }
}
