/*
 * Feeds a fixed three-page RecyclerView that previews one WallpaperPreviewItem. Each page shows
 * the wallpaper thumbnail, or a background drawable when there is no wallpaper, over a scene
 * drawable chosen by position. onCreateViewHolder sizes each page's BgContentLayout by scaling the
 * screen down to the item dimensions, and onBindViewHolder hands the item and scene to the view
 * holder. When the item carries background content, the holder starts it and fades the thumbnail
 * out. That content is cleared both when a holder is recycled and when the hosting lifecycle is
 * destroyed.
 */
package com.bralerix.ui.detail.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;
import com.bralerix.view.BgContentLayout;
import com.tallatro.charge.data.model.BgContent;

import app.util.AppUtils;

import app.ui.binding.WallpaperDetailItemBinding;

import app.util2.AppHelper;

import kotlin.jvm.internal.Intrinsics;

import app.screen.ScreenUtils;

import animation.AnimatedView;

public final class WallpaperDetailAdapter extends RecyclerView.Adapter {
    /**
     * The same item is bound at every position; only the scene drawable differs between pages.
     */
    public final WallpaperPreviewItem item;

    public WallpaperDetailAdapter(WallpaperPreviewItem item) {
        this.item = item;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        WallpaperDetailItemBinding binding = WallpaperDetailItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent);
        int width = parent.getResources().getDimensionPixelSize(R.dimen.wallpaper_detail_item_width);
        int height = parent.getResources().getDimensionPixelSize(R.dimen.wallpaper_detail_item_height);
        float wScale = (float) width / ScreenUtils.screenWidth;
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        float hScale = (float) height / ScreenUtils.getScreenHeight(context);
        // Keeps the smaller ratio so the scaled screen fits both dimensions, e.g. 300/1080 ≈ 0.278
        // against 600/1920 = 0.3125 picks 0.278.
        float scale = wScale > hScale ? hScale : wScale;
        binding.bgContentLayout.setViewScale(scale);
        return new WallpaperDetailViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperDetailViewHolder holder1 = (WallpaperDetailViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder1, "holder");
        int sceneResId;
        // Position 2 shows the lockscreen scene and position 1 the desktop scene; position 0 gets
        // 0 and so has no scene drawable id.
        if (position == 2) {
            sceneResId = R.drawable.preview_lockscreen;
        } else if (position == 1) {
            sceneResId = R.drawable.preview_desktop;
        } else {
            sceneResId = 0;
        }
        holder1.bind(item, sceneResId);
    }

    @Override
    public final int getItemCount() {
        // Always three pages, matching the positions 0–2 handled in onBindViewHolder.
        return 3;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        WallpaperDetailViewHolder holder1 = (WallpaperDetailViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder1, "holder");
        // Clears the background content before the holder is reused for another position.
        super.onViewRecycled(holder1);
        holder1.recycle();
    }

    public static final class WallpaperDetailViewHolder extends RecyclerView.ViewHolder {

        public final WallpaperDetailItemBinding binding;

        public WallpaperDetailViewHolder(WallpaperDetailItemBinding binding) {
            super(binding.rootFrame);
            this.binding = binding;
            Context context = binding.rootFrame.getContext();
            // Only registers when the view's context is a LifecycleOwner; otherwise onViewRecycled
            // is the only cleanup path.
            if (context instanceof LifecycleOwner) {
                Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
                lifecycle.addObserver(new LifecycleEventObserver() {
                    @Override
                    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        Intrinsics.checkNotNullParameter(source, "source");
                        Intrinsics.checkNotNullParameter(event, "event");
                        // Matches ON_DESTROY, the event whose target state is DESTROYED, so pages
                        // still on screen are cleared too.
                        if (event.getTargetState() == Lifecycle.State.DESTROYED) {
                            WallpaperDetailViewHolder.this.recycle();
                        }
                    }
                });
            }
        }

        public void bind(WallpaperPreviewItem item, int resId) {
            Intrinsics.checkNotNullParameter(item, "item");
            Context context = itemView.getContext();
            Wallpaper wallpaper = item.getWallpaper();
            RequestBuilder builder;
            // A wallpaper loads its thumbnail URL with a placeholder and no animation; the
            // fallback background has no placeholder.
            if (wallpaper != null) {
                builder = (RequestBuilder) ((RequestBuilder) Glide.with(context)
                        .load(wallpaper.getThumbUrl())
                        .placeholder(R.drawable.promotion_keyboard_placeholder))
                        .dontAnimate();
            } else {
                RequestManager manager = Glide.with(context);
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                builder = manager.load(AppHelper.getBackgroundResId(resources));
            }
            builder.into(binding.wallpaperImage);
            Glide.with(context).load(resId).into(binding.sceneImage);

            BgContent bgContent = item.getBgContent();
            // The thumbnail is faded out only when background content exists; without it the
            // thumbnail stays as the visible preview.
            if (bgContent != null) {
                binding.bgContentLayout.setData(bgContent);
                BgContentLayout layout = binding.bgContentLayout;
                // Start the background animation only once
                if (!layout.started) {
                    // The flag is set even when the content view is not an AnimatedView, so later
                    // binds of this layout replace the data but never start it again.
                    layout.started = true;
                    View contentView = layout.contentView;
                    if (contentView instanceof AnimatedView) {
                        ((AnimatedView) contentView).start();
                    }
                }
                AppCompatImageView imageView = binding.wallpaperImage;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.wallpaperIV");
                // Once the fade runs, ClearWallpaperImageAction hides the thumbnail.
                AppUtils.fadeOutView(imageView, new ClearWallpaperImageAction(this));
            }
        }

        public final void recycle() {
            // Runs from onViewRecycled and from lifecycle destruction, so it may be called more
            // than once for one holder.
            binding.bgContentLayout.clearContent();
        }
    }
}
