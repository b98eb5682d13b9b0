/*
 * Drives the charge result list as it scrolls. When scrolling stops, it replaces the fully visible
 * ad placeholders with "native2" inline ads, working on a copy of the view model's item list. Near
 * the end of the list, it asks the view model to load more. Both paths ask the ad registry to show
 * "native2".
 */
package app.charge2;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.ui.result.WelroLixResultActivity;

import adconfig.AdConfig;
import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;
import ads.AdBase;
import ads.InlineAd;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WelroLixScrollListener extends RecyclerView.OnScrollListener {

    /**
     * This manager, not the one read from the binding, is used for the load-more test in
     * onScrolled.
     */
    public final LinearLayoutManager layoutManager;

    public final WelroLixResultActivity activity;

    public WelroLixScrollListener(LinearLayoutManager layoutManager, WelroLixResultActivity activity) {
        this.layoutManager = layoutManager;
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        if (activity.isFinishing()) return;
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The layout manager is fetched from the activity's binding here. Positions are
            // checked only when it is a grid.
            RecyclerView.LayoutManager lm = activity.getBinding().recyclerView.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                GridLayoutManager gm = (GridLayoutManager) lm;
                int firstCompletelyVisibleItemPosition = gm.findFirstCompletelyVisibleItemPosition();
                int lastCompletelyVisibleItemPosition = gm.findLastCompletelyVisibleItemPosition();
                ChargeResultViewModel chargeViewModel = activity.getChargeViewModel();
                List<Item> items = chargeViewModel.items.getValue();
                if (items != null) {
                    // The edits go into a mutable copy, and the copy is published as a whole. The
                    // list held by the view model is never changed in place.
                    List<Item> data = CollectionsKt.toMutableList(items);
                    boolean modify = false;
                    // Replace visible ad placeholders with loaded native ads.
                    for (int i = firstCompletelyVisibleItemPosition; i <= lastCompletelyVisibleItemPosition; i++) {
                        // getOrNull covers the case where both positions are -1, which happens
                        // when nothing is fully visible, and any positions past the end of the
                        // copy.
                        if (CollectionsKt.getOrNull(data, i) instanceof AdPlaceholderItem) {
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
                            // The scan stops at the first placeholder with no inline ad available.
                            // Placeholders already replaced still count as a change.
                            if (view == null) break;
                            Item adItem = new NativeAdItem(view);
                            data.set(i, adItem);
                            modify = true;
                        }
                    }
                    // The new list is pushed only when at least one placeholder was replaced, so
                    // an idle event with no ads triggers no update.
                    if (modify)
                        chargeViewModel.items.setValue(data);
                }
            }
            AdConfigRegistry.instance.showAd(activity, "native2", null);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // This test has no span margin: it fires when the child count plus the last visible
        // position reaches the item count. For example, 10 children, last visible 30 and 40 items
        // gives 40 >= 40, so loadMore runs. It runs on every scroll callback that meets the test.
        if (layoutManager.getChildCount() + layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount()) {
            activity.getChargeViewModel().loadMore();
            AdConfigRegistry.instance.showAd(activity, "native2", null);
        }
    }
}
