package timing;

import splash.SplashFragment;

/**
 * Deferred splash actions, chosen by a. 8: the splash timed out without an ad, so the main screen
 * opens and the entry activity finishes.
 */
public final class TimeoutRunnable implements Runnable {
    public final Object b;
    public final int a;

    public TimeoutRunnable(Object b, int a) {
        this.b = b;
        this.a = a;
    }

    @Override
    public final void run() {
        switch (a) {
            case 8:
                ((SplashFragment) b).openMainActivity(false);
                break;
        }
    }
}
