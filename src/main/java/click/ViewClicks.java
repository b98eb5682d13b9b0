/*
 * Wraps an untyped Kotlin one-argument function in a click listener that invokes it with the
 * clicked view; the function's return value is discarded.
 */
package click;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Sets a Kotlin click action on a view.
 */
public final class ViewClicks {
    private ViewClicks() {
    }

    public static void setClickAction(View view, final Function1 action) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.invoke(v);
            }
        });
    }
}
