/*
 * Watches the charge detail list as it scrolls. On every scroll callback it checks whether the end
 * of the list is near; if so, it asks the activity's view model for more items and requests a
 * "native2" ad from the registry. When scrolling stops on a grid layout, it copies the current
 * item list and swaps fully visible ad placeholders for loaded inline ads, in order. It publishes
 * the copy only if something changed, then requests another "native2" ad so later placeholders can
 * be filled.
 */
package app.charge;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adconfig.AdConfig;
import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;
import ads.AdBase;
import ads.InlineAd;
import app.ui.binding.RecyclerPanelBinding2;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.ui.detail.charge.ChargeDetailActivity;

import java.util.List;

public final class ChargeScrollListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;

    public final ChargeDetailActivity activity;

    public ChargeScrollListener(LinearLayoutManager layoutManager, ChargeDetailActivity activity) {
        this.layoutManager = layoutManager;
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager lm = layoutManager;
        // The trigger adds the number of attached children to the last visible position, so
        // loading starts about a screen early: with 40 items, last visible 33 and 8 children, 33 +
        // 8 = 41 >= 40. The check runs on each scroll callback, so loadMore and the ad load are
        // requested again for every callback while the condition holds.
        int itemCount = lm.getItemCount();
        // Near the end of the list: load the next page and preload a native ad
        if (lm.findLastVisibleItemPosition() + lm.getChildCount() >= itemCount) {
            activity.getViewModel().loadMore();
            ChargeDetailActivity activity = this.activity;

            AdConfigRegistry.INSTANCE.load(activity, "native2", null);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A finishing activity returns before any list change or ad request, so nothing is done
        // for a screen that is closing.
        if (activity.isFinishing()) {
            return;
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ChargeDetailActivity activity = this.activity;
            // The layout manager is read again from the binding, not from the field, and only a
            // GridLayoutManager gets the placeholder pass; the ad request at the end runs either
            // way.
            RecyclerView.LayoutManager layoutManager = activity.getBinding().listRV.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                // When no item is fully visible, both positions are NO_POSITION (-1). The loop
                // then runs once with i = -1, and getOrNull returns null for it, so nothing is
                // replaced.
                int start = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                int end = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                ChargeDetailViewModel viewModel = activity.getViewModel();
                List<Item> items = viewModel.items.getValue();
                if (items != null) {
                    // Edits a mutable copy so the list held by the LiveData is never changed in
                    // place, and setValue later hands observers a distinct list.
                    List result = kotlin.collections.CollectionsKt.toMutableList(items);
                    boolean updated = false;
                    // Replace fully visible ad placeholders with loaded native ads
                    for (int i = start; i <= end; i++) {
                        // getOrNull returns null for positions outside the list, so a visible
                        // range wider than the items cannot throw.
                        if (kotlin.collections.CollectionsKt.getOrNull(result, i) instanceof AdPlaceholderItem) {
                            AdInstance adInstance = AdConfigRegistry.INSTANCE.findAd("native2");
                            AdBase ad;
                            if (adInstance != null) {
                                ad = adInstance.getAd();
                            } else {
                                ad = null;
                            }
                            InlineAd nativeAd;
                            if (ad != null) {
                                // An ad that is not an InlineAd is not used here. It ends the scan
                                // the same way a missing ad does.
                                if (ad instanceof InlineAd) {
                                    nativeAd = (InlineAd) ad;
                                } else {
                                    if (AdConfig.debug) {
                                        Log.w(AdConfig.tag, "ads from native2 should be shown with show()");
                                    }
                                    nativeAd = null;
                                }
                            } else {
                                nativeAd = null;
                            }
                            if (nativeAd != null) {
                                updated = true;
                                NativeAdItem adItem = new NativeAdItem(nativeAd);
                                result.set(i, adItem);
                            } else {
                                // The first placeholder without a usable InlineAd stops the scan.
                                // Placeholders after it in the visible range stay until a later
                                // idle event.
                                break;
                            }
                        }
                    }
                    // Publishes only when at least one placeholder was replaced, so an idle scroll
                    // with no new ads does not notify observers.
                    if (updated) {
                        viewModel.items.setValue(result);
                    }
                }
            }
            // Runs on every idle state, also when nothing was replaced or the layout is not a
            // grid.
            AdConfigRegistry.INSTANCE.load(this.activity, "native2", null);
        }
    }
}
