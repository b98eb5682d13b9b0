package tryout;

import androidx.lifecycle.Observer;

/**
 * Keeps the tryout session's record of whether the keyboard was enabled when the tryout screen
 * last looked.
 */
public final class TryoutStatusObserver implements Observer<Boolean> {
    public static final TryoutStatusObserver INSTANCE = new TryoutStatusObserver();
    public Boolean lastEnabled;

    @Override
    public void onChanged(Boolean enabled) {
        lastEnabled = enabled;
    }
}
