/*
 * Ties paging and ad filling to the fragment's RecyclerView. onScrolled asks the fragment for more
 * items. Once scrolling stops, onScrollStateChanged swaps fully visible placeholder items in the
 * adapter's shared list for native ad items, notifies the adapter, and then calls AdHelper.showAd
 * for "native".
 */
package app.wallpaper;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;

import java.util.ArrayList;

import ads.InlineAd;
import ads.AdHelper;
import adconfig.AdConfig;

/**
 * Wallpaper tab scrolling: loads the next page two rows before the end, and when the list comes to
 * rest puts a loaded "native" ad into the ad placeholders in view.
 */
public final class WallpaperScrollListener extends RecyclerView.OnScrollListener {
    public final WallpaperFragment fragment;

    public WallpaperScrollListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gm = (GridLayoutManager) layoutManager;
            // Example with 3 spans, 60 items and last visible position 54: 54 + 6 = 60, which is
            // at least 60, so loading starts when two rows or fewer remain. This check passes on
            // every scroll event past that point, so loadMore is posted each time.
            if (gm.findLastVisibleItemPosition() + gm.getSpanCount() * 2 >= gm.getItemCount()) {
                // The call is posted, so the fragment's list change runs after the scroll callback
                // returns rather than inside it.
                recyclerView.post(fragment::loadMore);
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only a finished scroll counts. The isAdded check keeps requireActivity below from
        // throwing after the fragment is detached.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !fragment.isAdded()) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) return;
        GridLayoutManager gm = (GridLayoutManager) layoutManager;
        ArrayList<Item> items = fragment.wallpaperAdapter.items;
        // The visible positions can be NO_POSITION (-1). Clamping to the list end here and to 0
        // below keeps the indexes inside the list, and an empty list runs no iterations.
        int last = Math.min(gm.findLastCompletelyVisibleItemPosition(), items.size() - 1);
        for (int i = Math.max(gm.findFirstCompletelyVisibleItemPosition(), 0); i <= last; i++) {
            if (items.get(i) != AdPlaceholderItem.INSTANCE) continue;
            AdHelper.LoadedAd loaded = AdHelper.findAd("native");
            Object ad = loaded == null ? null : loaded.getAd();
            // The loop stops at the first placeholder for which no InlineAd is ready, so the
            // remaining placeholders stay as they are. An ad of another kind is never put into the
            // list.
            if (!(ad instanceof InlineAd)) {
                if (ad != null && AdConfig.debug) {
                    Log.w(AdConfig.tag, "ads from native should be shown with show()");
                }
                break;
            }
            items.set(i, new NativeAdItem((InlineAd) ad));
            // The list was changed directly, so the adapter is told about that one position.
            fragment.wallpaperAdapter.notifyItemChanged(i);
        }
        AdHelper.showAd(fragment.requireActivity(), "native", null);
    }
}
