/*
 * Builds and fills one wallpaper grid cell. inflate creates the item view, and the constructor
 * looks up the image and the badge. Then bind or bindInternal fills them, and each one sets the
 * badge visibility, so a recycled cell never keeps an old badge.
 */
package app.wallpaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import app.util2.AppHelper;

/**
 * A wallpaper cell (more_wallpaper_item): its thumbnail, with an "unlock" badge while it is locked.
 */
public class WallpaperHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView lockView;

    public WallpaperHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.wallpaperIV);
        lockView = itemView.findViewById(R.id.lockTV);
    }

    public static View inflate(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.more_wallpaper_item, parent, false);
    }

    public final void bind(Wallpaper wallpaper) {
        // The placeholder shows while the remote thumbnail loads. Because Glide is tied to the
        // ImageView, a new load replaces any earlier load on the same view when the holder is
        // rebound.
        Glide.with(imageView).load(wallpaper.getThumbUrl()).placeholder(R.drawable.promotion_keyboard_placeholder)
                .into(imageView);
        lockView.setVisibility(WallpaperKt.isLocked(wallpaper) ? View.VISIBLE : View.GONE);
    }

    /** The bundled wallpaper, never locked. */
    public final void bindInternal() {
        // No placeholder is needed here: the image is a local resource id that AppHelper picks
        // from the view's resources.
        Glide.with(imageView).load(AppHelper.getWallpaperResId(imageView.getResources())).into(imageView);
        lockView.setVisibility(View.GONE);
    }
}
