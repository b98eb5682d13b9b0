/*
 * Drives paging and native ads for the charge list while the user scrolls. A scroll event near the
 * end of the list may append a loading row and launch LoadMoreAction, guarded by the view model's
 * loading, loadingMore and offset state, and asks the ad registry to show a "native" ad. When
 * scrolling stops on a grid, ad placeholders that are fully on screen are swapped for loaded
 * native ads in a copy of the items list, which is then published back to the view model.
 */
package charge;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;

import app.ui.binding.StatusPageBinding;

import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;

import ads.AdBase;
import ads.InlineAd;

import adconfig.AdConfig;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChargeScrollListener extends RecyclerView.OnScrollListener {
    public final ChargeFragment fragment;
    /**
     * Used only by onScrolled for the near-end test; onScrollStateChanged reads the layout manager
     * from the fragment's binding instead.
     */
    public final LinearLayoutManager layoutManager;

    public ChargeScrollListener(LinearLayoutManager layoutManager, ChargeFragment fragment) {
        this.layoutManager = layoutManager;
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Near-end test: with 20 items, 6 attached children and the last visible position at 15, 6
        // + 15 = 21 ≥ 20, so the block runs, and it runs again for every further scroll event
        // while that holds.
        if (layoutManager.getChildCount() + layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount()) {
            ChargeViewModel viewModel = fragment.getViewModel();
            // No page is requested while the main load is true or a previous load-more is still
            // flagged, and an offset of -1 stops paging altogether.
            if (!Intrinsics.areEqual(viewModel.loading.getValue(), true) && !viewModel.loadingMore) {
                if (viewModel.offset != -1) {
                    // Raised before the launch so the following scroll events in the same near-end
                    // stretch skip the load.
                    viewModel.loadingMore = true;
                    List<Item> oldValues = viewModel.items.getValue();
                    // show a loading row below the existing items
                    if (oldValues != null && !oldValues.isEmpty())
                        viewModel.items.setValue(CollectionsKt.plus(oldValues, LoadingItem.INSTANCE));
                    // The load runs in the view model's scope with its exceptionHandler, so it is
                    // tied to the view model's lifetime rather than the fragment's.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.exceptionHandler, CoroutineStart.DEFAULT, new LoadMoreAction(viewModel, null));
                }
            }
            // The ad request sits outside the paging guards, so it is made on every near-end
            // scroll event even when no page is loaded.
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            AdConfigRegistry.instance.showAd(
                activity,
                "native",
                null
            );
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        if (fragment.isAdded()) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ChargeFragment fragment = this.fragment;
                RecyclerView.LayoutManager manager = ((StatusPageBinding) fragment.binding).list.getLayoutManager();
                if (manager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
                    // Completely visible positions are used, so a half-shown placeholder is left
                    // alone; both can be NO_POSITION (-1), and getOrNull then yields null and
                    // nothing is replaced.
                    int firstVisibleItem = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastVisibleItem = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                    ChargeViewModel viewModel = fragment.getViewModel();
                    List<Item> oldValue = viewModel.items.getValue();
                    int changed = 0;
                    if (oldValue != null) {
                        List<Item> newValue = CollectionsKt.toMutableList(oldValue);
                        // replace visible ad placeholders with loaded native ads
                        if (firstVisibleItem <= lastVisibleItem) {
                            while (true) {
                                Item item = (Item) CollectionsKt.getOrNull(newValue, firstVisibleItem);
                                if (item instanceof AdPlaceholderItem) {
                                    AdInstance instance = AdConfigRegistry.instance.findConfig(
                                        "native");
                                    AdBase adBase = instance != null ?
                                        instance.getAd() : null;
                                    if (adBase != null) {
                                        if (adBase instanceof InlineAd) {
                                            item = new NativeAdItem((InlineAd) adBase);
                                        } else {
                                            if (AdConfig.debug)
                                                Log.w(AdConfig.tag, "ads from native should be shown with show()");
                                            item = null;
                                        }
                                    } else {
                                        item = null;
                                    }
                                    // Without a loaded InlineAd the scan stops here, so
                                    // placeholders further down the visible range keep their
                                    // placeholder until a later idle event.
                                    if (item == null)
                                        break;
                                    changed = 1;
                                    newValue.set(firstVisibleItem, item);
                                }
                                // The range is inclusive: first 4 and last 7 checks positions 4,
                                // 5, 6 and 7.
                                if (firstVisibleItem == lastVisibleItem)
                                    break;
                                firstVisibleItem++;
                            }
                        }
                        // The copy is published only when at least one placeholder was replaced,
                        // so observers are not notified of an unchanged list.
                        if (changed != 0)
                            viewModel.items.setValue(newValue);
                    }
                }
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                AdConfigRegistry.instance.showAd(
                    activity,
                    "native",
                    null
                );
            }
        }
    }
}
