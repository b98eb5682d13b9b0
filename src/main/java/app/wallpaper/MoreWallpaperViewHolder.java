/*
 * A WallpaperHolder subclass that adds only a shared factory; create wraps the view from the
 * inherited inflate(parent) in a new holder.
 */
package app.wallpaper;

import android.view.View;
import android.view.ViewGroup;

/**
 * A related wallpaper under the preview on the detail page.
 */
public final class MoreWallpaperViewHolder extends WallpaperHolder {
    public static final Factory factory = new Factory();

    public MoreWallpaperViewHolder(View itemView) {
        super(itemView);
    }

    public static final class Factory {
        public final MoreWallpaperViewHolder create(ViewGroup parent) {
            return new MoreWallpaperViewHolder(inflate(parent));
        }
    }
}
