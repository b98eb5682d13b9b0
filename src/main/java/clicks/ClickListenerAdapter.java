package clicks;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Hands a click to a Kotlin function that takes the clicked view. */
public final class ClickListenerAdapter implements View.OnClickListener {
    public final Function1 function;

    public ClickListenerAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        function.invoke(view);
    }
}
