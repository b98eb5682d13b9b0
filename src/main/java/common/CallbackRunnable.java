package common;

import com.bralerix.ui.settings.AboutActivity;

/** Merged runnable; kind picks the action. 9: About's version taps start counting again. */
public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                ((AboutActivity) this.target).tapCount = AboutActivity.DEFAULT_TAP_COUNT;
        }
    }
}
