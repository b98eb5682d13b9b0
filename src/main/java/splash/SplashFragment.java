/*
 * Splash screen that loops slide animations over four images while waiting for the "app_open" ad,
 * then shows the ad and hands off to the next activity. loadAd starts the clock, registers
 * adListener and either finishes at once or requests the ad. A loaded ad leads to finishSplash
 * after at least one second, and closing the ad opens the main or push activity. All delayed work
 * runs on one main-looper handler, which finishSplash and onDestroyView clear along with ending
 * the animator set.
 */
package splash;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.core.j0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;
import app.ui.binding.ProgressItemBinding;
import app.util.AppUtils;

import ads.callback.AdListener;

import com.facebook.appevents.g_2;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import base.BaseBindingFragment;

import timing.TimeoutRunnable;

import launch.LaunchCallback;

import delay.AdDelayRunnable;

import kotlin.text.StringsKt;

import analytics.Analytics;

public final class SplashFragment extends BaseBindingFragment {
    /**
     * Every delayed task goes through this handler, so removeCallbacksAndMessages(null) cancels
     * all of them in one call.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AnimatorSet animatorSet;
    /**
     * Stays true until finishSplash runs; onPause uses it to finish the activity if the user
     * leaves before the ad is shown.
     */
    public boolean isActive = true;

    /**
     * A load triggers the minimum-duration finish and a close opens the next activity; a failed
     * load does nothing here.
     */
    public final AdListener adListener = new AdListener() {
        @Override
        public final void onAdEvent(String key, String value) {
            AdListener.Companion.handleAdEvent(key, value);
        }

        @Override
        public final void onAdClicked(String oid) {
        }

        @Override
        public final void onAdClosed(String oid) {
            SplashFragment.this.openMainActivity(true);
        }

        @Override
        public final void onAdShown(String oid) {
        }

        @Override
        public final void onAdLoaded(String oid) {
            SplashFragment.this.finishAfterMinimum();
        }

        @Override
        public final void onAdImpression(String oid) {
        }

        @Override
        public final void onAdFailed(String oid, String error) {
        }
    };

    /**
     * loadAd posts this after `timeout` milliseconds, and finishAfterMinimum removes it once an ad
     * has loaded.
     */
    public TimeoutRunnable timeoutRunnable = new TimeoutRunnable(this, 8);

    /**
     * scheduleTimeout posts this after adDelay milliseconds, replacing any earlier post.
     */
    public AdDelayRunnable adRunnable = new AdDelayRunnable(this, 7);

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup view) {
        // Required views are looked up one by one, and i always holds the id being checked, so the
        // exception names the first one missing. bgIV and logoIV are checked but not put into the
        // binding.
        int i = R.layout.splash_fragment;
        View root = layoutInflater.inflate(i, view, false);
        i = R.id.bgIV;
        if ((ImageView) ViewBindings.findChildViewById(root, i) != null) {
            i = R.id.keyboardIV;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, i);
            if (imageView != null) {
                i = R.id.loadingPB;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, i);
                if (progressBar != null) {
                    i = R.id.logoIV;
                    if ((ImageView) ViewBindings.findChildViewById(root, i) != null) {
                        i = R.id.moreIV;
                        ImageView moreImage = (ImageView) ViewBindings.findChildViewById(root, i);
                        if (moreImage != null) {
                            i = R.id.progressTV;
                            TextView textView = (TextView) ViewBindings.findChildViewById(root, i);
                            if (textView != null) {
                                i = R.id.snsIV;
                                ImageView snsImage = (ImageView) ViewBindings.findChildViewById(root, i);
                                if (snsImage != null) {
                                    i = R.id.wallpaperIV;
                                    ImageView wallpaperImage = (ImageView) ViewBindings.findChildViewById(root, i);
                                    if (wallpaperImage != null) {
                                        return new ProgressItemBinding((ConstraintLayout) root, imageView,
                                                progressBar, moreImage, textView,
                                                snsImage,
                                                wallpaperImage);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    public int progress;

    public long startTime;

    public long adDelay;

    public long timeout;

    /**
     * Cancels the timeout, then keeps the splash up for at least 1000 ms after startTime. For
     * example, an ad loaded after 400 ms posts a task to run in the remaining 600 ms.
     */
    public final void finishAfterMinimum() {
        this.handler.removeCallbacks(timeoutRunnable);
        final long uptimeMillis = SystemClock.uptimeMillis() - startTime;
        if (uptimeMillis >= 1000L) {
            finishSplash();
        } else {
            this.handler.postDelayed(new g_2(this, 8),
                    1000L - uptimeMillis);
        }
    }

    public final void finishSplash() {
        // Clearing isActive first means the pause caused by showing the ad does not finish the
        // activity in onPause.
        isActive = false;
        progress = 100;
        ((ProgressItemBinding) binding).progressBar.setProgress(100);
        ((ProgressItemBinding) binding).titleText.setVisibility(View.GONE);
        final Animator animatorSet = this.animatorSet;
        if (animatorSet != null) {
            // Removing listeners before end stops AnimatorEndListener from restarting the set when
            // it ends.
            animatorSet.removeAllListeners();
            animatorSet.end();
        }
        handler.removeCallbacksAndMessages(null);
        final FragmentActivity requireActivity = requireActivity();
        final AdConfigRegistry instance = AdConfigRegistry.instance;
        // If no "app_open" config exists, nothing is shown and the fragment stays as it is.
        final AdInstance findConfig = instance.findConfig("app_open");
        if (findConfig != null) {
            findConfig.show(requireActivity);
        }
    }

    @Override
    public final void loadAd() {
        this.startTime = SystemClock.uptimeMillis();
        if (AppUtils.isNetworkConnected(this.requireContext().getApplicationContext())) {
            // Online uses a 70 ms delay and a 7 s timeout; offline uses 30 ms and 3 s and shows a
            // toast instead of loading.
            this.adDelay = 70L;
            this.timeout = 7000L;
            final AdListener l = this.adListener;
            final AdConfigRegistry instance = AdConfigRegistry.instance;
            final AdInstance findConfig = instance.findConfig("app_open");
            if (findConfig != null) {
                // The listener is added before the loaded check, so a load that completes in
                // between still reaches onAdLoaded.
                findConfig.addListener(l);
            }
            final AdInstance findConfig2 = instance.findConfig("app_open");
            boolean b = false;
            if (findConfig2 != null) {
                b = findConfig2.isLoaded(null);
            }
            if (b) {
                // With an ad already loaded, the delay task is scheduled and the splash finishes;
                // the return skips posting the timeout.
                this.scheduleTimeout();
                this.finishAfterMinimum();
                return;
            }
            final FragmentActivity requireActivity = this.requireActivity();
            instance.showAd(requireActivity, "app_open", null);
        } else {
            this.adDelay = 30L;
            this.timeout = 3000L;
            Toast.makeText(this.requireContext().getApplicationContext(), R.string.out_of_network, Toast.LENGTH_SHORT)
                    .show();
        }
        this.scheduleTimeout();
        // The timeout is removed before posting so that only one is ever pending.
        this.handler.removeCallbacks(this.timeoutRunnable);
        this.handler.postDelayed(this.timeoutRunnable, this.timeout);
    }

    public final void openMainActivity(boolean isTop) {
        final FragmentActivity requireActivity = requireActivity();
        LaunchCallback callback;
        // The activity is used as the callback only when it implements LaunchCallback; otherwise
        // neither activity is opened.
        final LaunchCallback launchCallback = (requireActivity instanceof LaunchCallback) ? (LaunchCallback)requireActivity : null;
        if (launchCallback != null) {
            callback = launchCallback;
        } else {
            callback = null;
        }
        final Intent intent = requireActivity.getIntent();
        final String stringExtra = (intent != null) ? intent.getStringExtra("data") : null;
        // n is 1 when the "data" extra is missing or blank, which selects the main activity; a
        // non-blank value goes to the push activity.
        final int n = (stringExtra == null || StringsKt.isBlank(stringExtra)) ? 1 : 0;
        if (n == 0) {
            if (callback != null) {
                callback.openPushActivity(stringExtra);
            }
        } else if (callback != null) {
            callback.openMainActivity();
        }
        // When isTop is true, the activity is handed to a posted task instead of being finished
        // directly.
        if (isTop) {
            this.handler.post(new j0_2(requireActivity, 9));
        } else {
            requireActivity.finish();
        }
    }

    public final void scheduleTimeout() {
        // Removing before posting keeps at most one pending delay task.
        this.handler.removeCallbacks(this.adRunnable);
        this.handler.postDelayed(this.adRunnable, this.adDelay);
    }

    public final ObjectAnimator createSlideAnimator(final ImageView imageView, final float n, final float n2,
                                       final long startDelay) {
        // Moves the image vertically from n to n2 over 333 ms. SlideListener receives n so it can
        // tell a slide out, which starts at 0, from a slide back.
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView, "translationY", n, n2);
        ofFloat.setDuration(333L);
        ofFloat.setStartDelay(startDelay);
        ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        ofFloat.addListener(new SlideListener(n, imageView, this));
        return ofFloat;
    }

    @Override
    public final void onDestroyView() {
        // Unregistering keeps later ad events from calling into this fragment after its view is
        // gone.
        final AdListener listener = this.adListener;
        final AdConfigRegistry i = AdConfigRegistry.instance;
        final AdInstance findConfig = i.findConfig("app_open");
        if (findConfig != null) {
            findConfig.removeListener(listener);
        }
        final Animator animatorSet = this.animatorSet;
        if (animatorSet != null) {
            // As in finishSplash, listeners are removed first so ending the set does not restart
            // it.
            animatorSet.removeAllListeners();
            animatorSet.end();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the splash before finishSplash closes the activity rather than leaving it paused
        // mid-load.
        if (isActive) {
            requireActivity().finish();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Analytics.logEvent(
                getContext(),
                "splash_normal",
                "show");
    }

    @Override
    public final void startAnimations() {
        // Each image slides up to HIDDEN_OFFSET and back, staggered by 333 ms: out and back at
        // 0/333, 333/666, 666/999 and 999/1332 ms. One pass therefore lasts 1665 ms before
        // AnimatorEndListener restarts it.
        final ObjectAnimator slideAnimator = this.createSlideAnimator(((ProgressItemBinding) binding).iconView, 0.0f,
                HIDDEN_OFFSET, 0L);
        final ObjectAnimator slideAnimator2 = this.createSlideAnimator(((ProgressItemBinding) binding).iconView, HIDDEN_OFFSET, 0.0f,
                333L);
        final ObjectAnimator slideAnimator3 = this.createSlideAnimator(((ProgressItemBinding) binding).actionIcon, 0.0f,
                HIDDEN_OFFSET, 333L);
        final ObjectAnimator slideAnimator4 = this.createSlideAnimator(((ProgressItemBinding) binding).actionIcon, HIDDEN_OFFSET, 0.0f,
                666L);
        final ObjectAnimator slideAnimator5 = this.createSlideAnimator(((ProgressItemBinding) binding).previewImage, 0.0f,
                HIDDEN_OFFSET, 666L);
        final ObjectAnimator slideAnimator6 = this.createSlideAnimator(((ProgressItemBinding) binding).previewImage, HIDDEN_OFFSET, 0.0f,
                999L);
        final ObjectAnimator slideAnimator7 = this.createSlideAnimator(((ProgressItemBinding) binding).statusIcon, 0.0f,
                HIDDEN_OFFSET, 999L);
        final ObjectAnimator slideAnimator8 = this.createSlideAnimator(((ProgressItemBinding) binding).statusIcon, HIDDEN_OFFSET, 0.0f,
                1332L);
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(slideAnimator, slideAnimator2, slideAnimator3, slideAnimator4, slideAnimator5, slideAnimator6, slideAnimator7, slideAnimator8);
        // The set listens to itself, so it loops until finishSplash or onDestroyView removes its
        // listeners.
        set.addListener(new AnimatorEndListener(set));
        set.start();
        this.animatorSet = set;
    }

    /**
     * 34 density-independent pixels, negative so the slide moves upward; at density 3.0 this is
     * -102 px.
     */
    @Deprecated
    public static final float HIDDEN_OFFSET = -34 * Resources.getSystem().getDisplayMetrics().density;

}
