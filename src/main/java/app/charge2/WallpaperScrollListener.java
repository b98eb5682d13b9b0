/*
 * Drives the wallpaper result grid as it scrolls. When scrolling stops, it swaps the ad
 * placeholders that are fully on screen for loaded "native2" inline ads, editing activity.items in
 * place. Near the end of the list, it posts a load-more task. Both paths then ask the ad registry
 * to show "native2".
 */
package app.charge2;

import android.util.Log;

import androidx.camera.core.impl.LoadMoreTask;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.ui.result.WallpaperResultActivity;

import adconfig.AdConfig;
import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;
import ads.AdBase;
import ads.InlineAd;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperScrollListener extends RecyclerView.OnScrollListener {

    public final WallpaperResultActivity activity;

    public WallpaperScrollListener(WallpaperResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Nothing is touched once the activity is closing, so items and the adapter are left alone
        // during teardown.
        if (activity.isFinishing()) return;
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager layoutManager = activity.getBinding().recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gm = (GridLayoutManager) layoutManager;
                // Both positions are -1 when nothing is fully visible. The loop then runs once
                // with i = -1, getOrNull returns null, and nothing is replaced.
                int firstCompletelyVisibleItemPosition = gm.findFirstCompletelyVisibleItemPosition();
                int lastCompletelyVisibleItemPosition = gm.findLastCompletelyVisibleItemPosition();
                // Replace visible ad placeholders with loaded native ads.
                for (int i = firstCompletelyVisibleItemPosition; i <= lastCompletelyVisibleItemPosition; i++) {
                    if (CollectionsKt.getOrNull(activity.items, i) instanceof AdPlaceholderItem) {
                        // Each placeholder asks the registry for its own ad, so one placeholder
                        // uses one ad.
                        AdInstance adInstance = AdConfigRegistry.instance.findConfig("native2");
                        AdBase ad = null;
                        if (adInstance != null) ad = adInstance.getAd();
                        InlineAd view = null;
                        if (ad != null) {
                            if (ad instanceof InlineAd) {
                                view = (InlineAd) ad;
                            } else {
                                if (AdConfig.debug) {
                                    Log.w(AdConfig.tag, "ads from native2 should be shown with show()");
                                }
                                view = null;
                            }
                        }
                        // If no usable inline ad is available, the scan stops entirely, and any
                        // later placeholders stay as they are until the next idle event.
                        if (view == null) break;
                        activity.items.set(i, new NativeAdItem(view));
                        RecyclerView.Adapter adapter = activity.wallpaperAdapter;
                        // Only the changed position is refreshed. If wallpaperAdapter was never
                        // assigned, this throws the Kotlin uninitialized-property exception
                        // instead.
                        if (adapter != null)
                            adapter.notifyItemChanged(i);
                        else
                            Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                        if (i == lastCompletelyVisibleItemPosition)
                            break;
                    }
                }
            }
            // Runs on every idle event, even when the layout manager is not a grid or nothing was
            // replaced.
            AdConfigRegistry.instance.showAd(activity, "native2", null);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gm = (GridLayoutManager) layoutManager;
            // The test fires when visible children plus the last visible position plus two rows of
            // spans reach the item count. For example, with 3 spans, 12 children, last visible 20
            // and 38 items: 12 + 20 + 6 = 38, so it fires. It fires again on each scroll callback
            // that still meets the test.
            if (gm.getChildCount() + gm.findLastVisibleItemPosition() + gm.getSpanCount() * 2 >=
                    gm.getItemCount()) {
                // Posting defers the load until after the current scroll pass. The argument 9 is
                // passed through as given.
                activity.getBinding().recyclerView.post(new LoadMoreTask(activity, 9));
                AdConfigRegistry.instance.showAd(activity, "native2", null);
            }
        }
    }
}
