/*
 * Maps a shared item list to row types and holders. getItemViewType picks a type for each item,
 * onCreateViewHolder builds the matching holder and wires the wallpaper clicks, and
 * onBindViewHolder casts the holder back and fills it. The list is the owner's own ArrayList, so
 * the owner must notify the adapter after changing it. Subclasses only decide what a wallpaper tap
 * does.
 */
package app.wallpaper;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ApplySucceedItem;
import com.bralerix.data.model.InternalWallpaperItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;

import java.util.ArrayList;

import app.ui.holder.AdPlaceholderViewHolder;
import app.ui.holder.ApplySucceedViewHolder;
import app.ui.holder.LoadingViewHolder;
import app.ui.holder.NativeAdViewHolder;
import app.ui.holder.TitleViewHolder;

/**
 * Grid of wallpapers with titles, ads and a loading row over a list the owner fills and notifies.
 * A tap on a wallpaper goes to onWallpaperClick; the bundled wallpaper is passed as null.
 */
public abstract class WallpaperListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These ids only need to be distinct. getItemViewType and onCreateViewHolder must agree on
     * them.
     */
    private static final int TYPE_WALLPAPER = 0;
    private static final int TYPE_INTERNAL = 1;
    private static final int TYPE_TITLE = 2;
    private static final int TYPE_AD = 3;
    private static final int TYPE_LOADING = 4;
    private static final int TYPE_PLACEHOLDER = 5;
    private static final int TYPE_APPLIED = 6;

    /**
     * This is the same list object the owner passed in, not a copy, so the owner's edits show up
     * here directly.
     */
    public final ArrayList<Item> items;

    public WallpaperListAdapter(ArrayList<Item> items) {
        this.items = items;
    }

    public abstract void onWallpaperClick(Wallpaper item);

    /**
     * A named entry point for applying a wallpaper. It does nothing except forward to
     * onWallpaperClick.
     */
    public final void applyWallpaper(Wallpaper wallpaper) {
        onWallpaperClick(wallpaper);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Item item = items.get(position);
        // The checks run in this order. InternalWallpaperItem and LoadingItem are compared by
        // identity as single instances. Anything left unmatched, such as AdPlaceholderItem, falls
        // to TYPE_PLACEHOLDER.
        if (item instanceof WallpaperItem) return TYPE_WALLPAPER;
        if (item == InternalWallpaperItem.INSTANCE) return TYPE_INTERNAL;
        if (item instanceof TitleItem) return TYPE_TITLE;
        if (item instanceof NativeAdItem) return TYPE_AD;
        if (item == LoadingItem.INSTANCE) return TYPE_LOADING;
        if (item instanceof ApplySucceedItem) return TYPE_APPLIED;
        return TYPE_PLACEHOLDER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_WALLPAPER: {
                WallpaperHolder holder = new WallpaperHolder(WallpaperHolder.inflate(parent));
                // What board.menu.ClickDispatcher case 2 does; that dispatcher waits for the keyboard
                // panels it also serves.
                holder.itemView.setOnClickListener(v -> {
                    // The position is read when the click happens, not when the row was bound, so
                    // a row moved by later inserts still finds its current item. NO_POSITION,
                    // which occurs for example while the row is being removed, gives no item.
                    int position = holder.getBindingAdapterPosition();
                    Item item = position == RecyclerView.NO_POSITION ? null : items.get(position);
                    // The instanceof check also drops the click when that position now holds a
                    // different kind of item.
                    if (item instanceof WallpaperItem) applyWallpaper(((WallpaperItem) item).getWallpaper());
                });
                return holder;
            }
            case TYPE_INTERNAL: {
                WallpaperHolder holder = new WallpaperHolder(WallpaperHolder.inflate(parent));
                // Passing null marks the bundled wallpaper to onWallpaperClick.
                holder.itemView.setOnClickListener(v -> onWallpaperClick(null));
                return holder;
            }
            case TYPE_TITLE:
                return TitleViewHolder.factory.create(parent);
            case TYPE_AD:
                return NativeAdViewHolder.factory.create(parent);
            case TYPE_LOADING:
                return LoadingViewHolder.factory.create(parent);
            case TYPE_APPLIED:
                return ApplySucceedViewHolder.factory.create(parent);
            default:
                return AdPlaceholderViewHolder.factory.create(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder cast must match the type that getItemViewType gave this position. Loading
        // and placeholder rows need no binding. An ApplySucceedItem's listener is set again on
        // every bind, so a recycled holder runs the current item's callback.
        Item item = items.get(position);
        if (item instanceof WallpaperItem) {
            ((WallpaperHolder) holder).bind(((WallpaperItem) item).getWallpaper());
        } else if (item == InternalWallpaperItem.INSTANCE) {
            ((WallpaperHolder) holder).bindInternal();
        } else if (item instanceof TitleItem) {
            ((TitleViewHolder) holder).bind((TitleItem) item);
        } else if (item instanceof NativeAdItem) {
            ((NativeAdViewHolder) holder).bindAd(((NativeAdItem) item).getAd());
        } else if (item instanceof ApplySucceedItem) {
            ((ApplySucceedViewHolder) holder).binding.textView.setOnClickListener(v -> ((ApplySucceedItem) item).getOnClick().invoke());
        }
    }
}
