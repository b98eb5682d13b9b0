/*
 * Routes a click on a row view to the adapter that bound it. The holder's current binding position
 * picks the adapter's item, and only a WallpaperItem there is passed to onWallpaperClick, when
 * that callback is set.
 */
package sticker.upload;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.WallpaperItem;

import app.wallpaper.preview.WallpaperPreviewAdapter;
import kotlin.jvm.functions.Function1;

/**
 * Click on an adapter row; kind selects the handler. 1: a related wallpaper on the wallpaper
 * detail page, handed to the adapter's onWallpaperClick.
 */
public final class AdapterItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public AdapterItemClickListener(Object adapter, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            WallpaperPreviewAdapter previewAdapter = (WallpaperPreviewAdapter) adapter;
            // The position is read at click time, not bind time, so rows moved since binding still
            // map to the right item. NO_POSITION means the holder is no longer bound, so the click
            // is dropped.
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            Item item = previewAdapter.getItem(position);
            Function1 onWallpaperClick = previewAdapter.onWallpaperClick;
            if (item instanceof WallpaperItem && onWallpaperClick != null) {
                onWallpaperClick.invoke(((WallpaperItem) item).getWallpaper());
            }
        }
    }
}
