package delay;

import app.ui.binding.ProgressItemBinding;
import splash.SplashFragment;

/**
 * Deferred splash actions, chosen by a. 7: one progress step while the app-open ad loads; it posts
 * itself again every adDelay ms, so 100 steps span the timeout.
 */
public final class AdDelayRunnable implements Runnable {
    public final Object b;
    public final int a;

    public AdDelayRunnable(Object b, int a) {
        this.b = b;
        this.a = a;
    }

    @Override
    public final void run() {
        switch (a) {
            case 7: {
                SplashFragment fragment = (SplashFragment) b;
                if (fragment.binding == null || fragment.progress >= 100) {
                    return;
                }
                fragment.progress++;
                ProgressItemBinding binding = (ProgressItemBinding) fragment.binding;
                binding.progressBar.setProgress(fragment.progress);
                binding.titleText.setText(fragment.progress + "%");
                fragment.scheduleTimeout();
                break;
            }
        }
    }
}
