/*
 * Lets the user choose where a wallpaper passed in the arguments is applied: home screen, lock
 * screen or both. initViews puts the wallpaper into the view model and shows either all three
 * choices or only the first, and each click becomes an apply request on that view model.
 * bindEvents watches the view model. A loading flag toggles the progress bar. A result code
 * dismisses the fragment and reports to the host if the host implements SetAsListener. Each of
 * three live-wallpaper results opens the system live wallpaper picker, preset to the matching
 * service.
 */
package app.detail;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.kk.parallax.wallpaper.ParallaxWallpaperService;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperContent;
import com.tallatro.gwp.GravityWallpaperService;
import com.tallatro.videowallpaper.VideoWallpaperService;

import app.ads.NativeAdManager;
import base.BaseBindingFragment;
import app.display.LiveDataObserver;
import app.ui.binding.FragmentWallpaperSetAsBinding;
import app.util.ActivityLauncher;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.ArrayList;

/**
 * The fragment is also the click listener for the three choice views, so onClick tells them apart
 * by identity against the binding.
 */
public final class WallpaperSetAsFragment extends BaseBindingFragment<FragmentWallpaperSetAsBinding>
        implements View.OnClickListener {
    public static final Companion Companion = new Companion();
    /**
     * Key of the Parcelable Wallpaper read in initViews; if the argument is missing, the view
     * model gets null, which is treated as a non-live wallpaper.
     */
    public static final String ARG_WALLPAPER = "wallpaper";
    /**
     * Codes given to apply: 1 for home and 2 for lock, while null means both.
     */
    public static final int SET_HOME = 1;
    public static final int SET_LOCK = 2;

    /**
     * Set in onAttach only when the context implements SetAsListener; if it stays null, result
     * codes are dropped after dismissal.
     */
    public SetAsListener listener;
    /**
     * Collects the views that initViews makes visible.
     */
    public final ArrayList<View> viewsToShow = new ArrayList<>();
    /**
     * Resolved through FragmentProvider(this), so the view model lives in this fragment's own
     * store and is scoped to the fragment, not to the activity.
     */
    public final Lazy<WallpaperSetAsViewModel> viewModel;
    /**
     * Activity result launchers must be registered before the fragment is created, so this is done
     * in the constructor; startLiveWallpaper launches through it.
     */
    public final ActivityResultLauncher<Intent> setAsLauncher;

    public WallpaperSetAsFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // The extras come from this fragment's default creation extras, and the null factory
        // producer keeps the default factory.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(WallpaperSetAsViewModel.class),
                new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, null);
        setAsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ResultCallback(this));
    }

    /**
     * Inflates without attaching, then looks up each required child in order, setting missingId to
     * the id being checked first. The first absent view breaks the chain and falls through to the
     * throw, so the message names exactly that view. Example: if adFrame is found but bottomSpace
     * is not, missingId is still bottomSpace when the exception is built.
     */
    @Override
    public final FragmentWallpaperSetAsBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(com.ikeyboard.theme.blue.paris.butterfly.R.layout.wallpaper_set_as_fragment, group,
                false);
        int missingId = com.ikeyboard.theme.blue.paris.butterfly.R.id.adFrame;
        CardView adFrame = (CardView) ViewBindings.findChildViewById(view,
                com.ikeyboard.theme.blue.paris.butterfly.R.id.adFrame);
        if (adFrame != null) {
            missingId = com.ikeyboard.theme.blue.paris.butterfly.R.id.bottomSpace;
            // bottomSpace and topSpace are only checked for presence; the binding does not keep
            // them.
            if ((Space) ViewBindings.findChildViewById(view,
                    com.ikeyboard.theme.blue.paris.butterfly.R.id.bottomSpace) != null) {
                missingId = com.ikeyboard.theme.blue.paris.butterfly.R.id.progressBar;
                FrameLayout progressBar = (FrameLayout) ViewBindings.findChildViewById(view,
                        com.ikeyboard.theme.blue.paris.butterfly.R.id.progressBar);
                if (progressBar != null) {
                    missingId = com.ikeyboard.theme.blue.paris.butterfly.R.id.setAsBothDivider;
                    View setAsBothDivider = ViewBindings.findChildViewById(view,
                            com.ikeyboard.theme.blue.paris.butterfly.R.id.setAsBothDivider);
                    if (setAsBothDivider != null) {
                        missingId = com.ikeyboard.theme.blue.paris.butterfly.R.id.setAsBothTV;
                        TextView setAsBothTV = (TextView) ViewBindings.findChildViewById(view,
                                com.ikeyboard.theme.blue.paris.butterfly.R.id.setAsBothTV);
                        if (setAsBothTV != null) {
                            missingId = com.ikeyboard.theme.blue.paris.butterfly.R.id.setAsLockscreenDivider;
                            View setAsLockscreenDivider = ViewBindings.findChildViewById(view,
                                    com.ikeyboard.theme.blue.paris.butterfly.R.id.setAsLockscreenDivider);
                            if (setAsLockscreenDivider != null) {
                                missingId = com.ikeyboard.theme.blue.paris.butterfly.R.id.setAsLockscreenTV;
                                TextView setAsLockscreenTV = (TextView) ViewBindings.findChildViewById(view,
                                        com.ikeyboard.theme.blue.paris.butterfly.R.id.setAsLockscreenTV);
                                if (setAsLockscreenTV != null) {
                                    missingId = com.ikeyboard.theme.blue.paris.butterfly.R.id.setAsWallpaperTV;
                                    TextView setAsWallpaperTV = (TextView) ViewBindings.findChildViewById(view,
                                            com.ikeyboard.theme.blue.paris.butterfly.R.id.setAsWallpaperTV);
                                    if (setAsWallpaperTV != null) {
                                        missingId = com.ikeyboard.theme.blue.paris.butterfly.R.id.topSpace;
                                        if ((Space) ViewBindings.findChildViewById(view,
                                                com.ikeyboard.theme.blue.paris.butterfly.R.id.topSpace) != null) {
                                            missingId = com.ikeyboard.theme.blue.paris.butterfly.R.id.touchView;
                                            View touchView = ViewBindings.findChildViewById(view,
                                                    com.ikeyboard.theme.blue.paris.butterfly.R.id.touchView);
                                            if (touchView != null) {
                                                // The root must be a RelativeLayout, or this cast
                                                // fails.
                                                return new FragmentWallpaperSetAsBinding((RelativeLayout) view,
                                                        adFrame, progressBar, setAsBothDivider, setAsBothTV,
                                                        setAsLockscreenDivider, setAsLockscreenTV, setAsWallpaperTV,
                                                        touchView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form of the missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        CardView adFrame = binding.adFrame;
        FragmentActivity activity = requireActivity();
        NativeAdManager adManager = NativeAdManager.INSTANCE;
        Wallpaper wallpaper = null;
        // The same "native2" key is used for showing into adFrame and for the load that follows.
        adManager.showAd(adFrame, "native2", null, activity);
        adManager.loadAd(activity, "native2", null);
        Bundle arguments = getArguments();
        if (arguments != null) {
            wallpaper = arguments.getParcelable(ARG_WALLPAPER);
        }
        // The view model receives the wallpaper, possibly null, before any click can reach apply.
        getViewModel().wallpaper = wallpaper;
        WallpaperContent content;
        // The short-circuit treats a null wallpaper or null content as not live, without
        // dereferencing either.
        boolean isLive = wallpaper != null && (content = wallpaper.getContent()) != null && content.isLive();
        // Separate lock-screen wallpapers need API 24, so all three choices appear only for
        // non-live wallpapers on Android N or newer. Example: a live wallpaper on API 30, or any
        // wallpaper on API 23, shows only setAsWallpaperTV.
        if (!isLive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewsToShow.add(binding.setAsWallpaperTV);
            viewsToShow.add(binding.setAsLockscreenDivider);
            viewsToShow.add(binding.setAsLockscreenTV);
            viewsToShow.add(binding.setAsBothDivider);
            viewsToShow.add(binding.setAsBothTV);
        } else {
            viewsToShow.add(binding.setAsWallpaperTV);
        }
        // Only the collected views are switched on; the rest keep the visibility the layout gave
        // them.
        for (View view : viewsToShow) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onClick(View v) {
        if (v == binding.setAsWallpaperTV) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                getViewModel().apply(SET_HOME);
                return;
            }
        } else if (v == binding.setAsLockscreenTV) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                getViewModel().apply(SET_LOCK);
                return;
            }
        } else if (v != binding.setAsBothTV) {
            return;
        }
        getViewModel().apply(null);
    }

    @Override
    public final void bindEvents() {
        binding.setAsWallpaperTV.setOnClickListener(this);
        binding.setAsLockscreenTV.setOnClickListener(this);
        binding.setAsBothTV.setOnClickListener(this);

        // The progress bar is visible only for a true value; null and false both hide it.
        getViewModel().getLoadingLiveData().observe(getViewLifecycleOwner(), isLoading ->
                binding.progressBar.setVisibility(Boolean.TRUE.equals(isLoading) ? View.VISIBLE : View.GONE));
        // Tied to the view lifecycle. It dismisses first and then reports the code, so the
        // listener runs after dismissal has been requested.
        getViewModel().resultCodeLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver<>(resultCode -> {
            int code = ((Number) resultCode).intValue();
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onSetAsSelected(code);
            }
            return Unit.INSTANCE;
        }));
        // These three observers use the fragment itself as lifecycle owner, not the view
        // lifecycle, so they stay attached until the fragment is destroyed.
        getViewModel().parallaxResultLiveData.observe(this, new LiveDataObserver<>(it -> {
            startLiveWallpaper(this, Reflection.getOrCreateKotlinClass(ParallaxWallpaperService.class));
            return Unit.INSTANCE;
        }));
        getViewModel().gravityResultLiveData.observe(this, new LiveDataObserver<>(it -> {
            startLiveWallpaper(this, Reflection.getOrCreateKotlinClass(GravityWallpaperService.class));
            return Unit.INSTANCE;
        }));
        getViewModel().videoResultLiveData.observe(this, new LiveDataObserver<>(it -> {
            startLiveWallpaper(this, Reflection.getOrCreateKotlinClass(VideoWallpaperService.class));
            return Unit.INSTANCE;
        }));
    }

    // Opens the system live wallpaper picker preset to the given service.
    public static void startLiveWallpaper(WallpaperSetAsFragment fragment, KClass<?> service) {
        // ComponentName takes the package from the application context, so the picker is preset to
        // this app's own service class.
        ComponentName component = new ComponentName(
                fragment.requireContext().getApplicationContext(),
                JvmClassMappingKt.getJavaClass(service));
        Intent newIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        newIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
        // Launched through setAsLauncher so the picker's result reaches the callback registered in
        // the constructor.
        ActivityLauncher.launch(fragment.setAsLauncher, newIntent);
    }

    public final WallpaperSetAsViewModel getViewModel() {
        // getValue creates the view model on its first call and returns the same instance
        // afterwards.
        return viewModel.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SetAsListener) {
            listener = (SetAsListener) context;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posted so the task runs later on the main thread rather than inside onViewCreated; it
        // receives this fragment and the root view.
        view.post(new androidx.camera.core.impl.FullHeightSheetTask(this, view, 10));
    }

    /**
     * The host context implements this; onSetAsSelected receives the result code emitted by the
     * view model.
     */
    public interface SetAsListener {
        void onSetAsSelected(int position);
    }

    public static final class Companion {}
}
