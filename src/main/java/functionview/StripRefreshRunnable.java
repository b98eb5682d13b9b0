/*
 * Pushes the current strip state from StripStateProvider into the strip view's presenter when run.
 */
package functionview;

import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripView;

import strip.StripStateProvider;

public final class StripRefreshRunnable implements Runnable {
    public final FunctionStripView stripView;

    public StripRefreshRunnable(FunctionStripView stripView) {
        this.stripView = stripView;
    }


    public final void run() {
        // The state is read at run time, not at construction, so a delayed run uses the latest
        // state.
        FunctionStripView.getStripPresenter(this.stripView).update(StripStateProvider.getInstance().getState(), false);
    }
}
