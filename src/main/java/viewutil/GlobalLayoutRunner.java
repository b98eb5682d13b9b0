package viewutil;

import android.view.View;
import android.view.ViewTreeObserver;

/** Runs task once, at the view's next layout pass, then stops listening. */
public final class GlobalLayoutRunner implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Runnable task;

    public GlobalLayoutRunner(View view, Runnable task) {
        this.view = view;
        this.task = task;
    }

    @Override
    public void onGlobalLayout() {
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.task.run();
    }
}
