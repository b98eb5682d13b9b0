/*
 * Drives a three-page preview of a WelroLixItem. Position 0 uses a charge-animation layout, and
 * positions 1 and 2 use a wallpaper layout with desktop and lockscreen scene drawables.
 * getItemViewType returns the layout id itself, and onCreateViewHolder inflates and scales the
 * matching binding. onBindViewHolder passes the item and the current chargeResource to whichever
 * holder it gets. When chargeResource is set, each holder starts its animation and fades its
 * thumbnail out; when it is null, only the thumbnails and scenes load. Animated content is
 * released or cleared when the hosting lifecycle is destroyed.
 */
package com.bralerix.ui.detail.charge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.data.model.charge.WelroLixItem;
import com.bralerix.view.BgContentLayout;
import com.tallatro.charge.data.model.BgContent;
import com.tallatro.charge.data.model.ChargeResource;
import com.tallatro.widget.ChargeAnimLayout;

import app.util.AppUtils;

import app.ui.binding.WallpaperDetailItemBinding;
import app.ui.binding.FrameChargeAnimBinding;

import kotlin.jvm.internal.Intrinsics;

import app.screen.ScreenUtils;

import animation.AnimatedView;

public final class WelroLixPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final WelroLixItem item;

    /**
     * Null until assigned from outside; it is read only during binding, so a new value shows only
     * on pages that are bound again.
     */
    public ChargeResource chargeResource;

    public WelroLixPreviewAdapter(WelroLixItem item) {
        this.item = item;
    }

    @Override
    public final int getItemViewType(int position) {
        // The layout id doubles as the view type, so onCreateViewHolder can compare viewType
        // against it directly.
        return position == 0 ? R.layout.charge_pack_preview_item : R.layout.wallpaper_preivew_item;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int width = parent.getResources().getDimensionPixelSize(R.dimen.wallpaper_detail_item_width);
        int height = parent.getResources().getDimensionPixelSize(R.dimen.wallpaper_detail_item_height);
        float wScale = (float) width / ScreenUtils.screenWidth;
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        float hScale = (float) height / ScreenUtils.getScreenHeight(context);
        // Uses the smaller of the two ratios so the scaled screen fits inside the item in both
        // directions.
        float scale = wScale > hScale ? hScale : wScale;
        // Builds the charge binding by hand, looking up each required child in turn.
        if (viewType == R.layout.charge_pack_preview_item) {
            View view = inflater.inflate(R.layout.charge_pack_preview_item, parent, false);
            // missingId always holds the id being checked, so on failure it names the first
            // missing child; e.g. with chargeAnimLayout found but no sceneIV, the message names
            // sceneIV.
            int missingId = R.id.chargeAnimLayout;
            ChargeAnimLayout chargeAnimLayout = (ChargeAnimLayout) ViewBindings.findChildViewById(view,
                    R.id.chargeAnimLayout);
            if (chargeAnimLayout != null) {
                missingId = R.id.sceneIV;
                AppCompatImageView sceneImage = (AppCompatImageView) ViewBindings.findChildViewById(view,
                        R.id.sceneIV);
                if (sceneImage != null) {
                    missingId = R.id.wallpaperIV;
                    AppCompatImageView wallpaperImage = (AppCompatImageView) ViewBindings.findChildViewById(view,
                            R.id.wallpaperIV);
                    if (wallpaperImage != null) {
                        FrameChargeAnimBinding binding = new FrameChargeAnimBinding((FrameLayout) view,
                                chargeAnimLayout, sceneImage, wallpaperImage);
                        binding.chargeAnimLayout.setViewScale(scale);
                        return new WelroLixPreviewViewHolder(binding);
                    }
                }
            }
            // Reached only if a required child was not found; getResourceName turns the id into a
            // readable name for the exception message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // Every other view type, in practice positions 1 and 2, uses the wallpaper layout,
            // scaled the same way.
            WallpaperDetailItemBinding binding = WallpaperDetailItemBinding.inflate(inflater, parent);
            binding.bgContentLayout.setViewScale(scale);
            return new WallPreviewViewHolder(binding);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        int sceneResId;
        if (position == 2) {
            sceneResId = R.drawable.preview_lockscreen;
        } else if (position == 1) {
            sceneResId = R.drawable.preview_desktop;
        } else {
            // Position 0 gets 0, so the charge page has no scene drawable id.
            sceneResId = 0;
        }
        // Dispatches by the holder's class rather than by position; any other holder type is left
        // unbound.
        if (holder instanceof WelroLixPreviewViewHolder) {
            ((WelroLixPreviewViewHolder) holder).bind(item, chargeResource, sceneResId);
        } else if (holder instanceof WallPreviewViewHolder) {
            ((WallPreviewViewHolder) holder).bind(item, chargeResource, sceneResId);
        }
    }

    @Override
    public final int getItemCount() {
        // Fixed at three: one charge page and two wallpaper scene pages.
        return 3;
    }

    public static final class WelroLixPreviewViewHolder extends RecyclerView.ViewHolder {

        public final FrameChargeAnimBinding binding;

        public WelroLixPreviewViewHolder(FrameChargeAnimBinding binding) {
            super(binding.rootFrame);
            this.binding = binding;
            Context context = binding.rootFrame.getContext();
            // Registers only when the context is a LifecycleOwner; this adapter does not override
            // onViewRecycled, so this observer is its only release path.
            if (context instanceof LifecycleOwner) {
                Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
                lifecycle.addObserver(new LifecycleEventObserver() {
                    @Override
                    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        Intrinsics.checkNotNullParameter(source, "source");
                        Intrinsics.checkNotNullParameter(event, "event");
                        if (event.getTargetState() == Lifecycle.State.DESTROYED) {
                            // Releases the animation layout once the lifecycle heads to DESTROYED.
                            WelroLixPreviewViewHolder.this.binding.chargeAnimLayout.release();
                        }
                    }
                });
            }
            // Preview mode is set once, when the holder is created, and is not changed in bind.
            binding.chargeAnimLayout.setPreview(true);
        }

        public void bind(WelroLixItem item, ChargeResource resource, int resId) {
            Intrinsics.checkNotNullParameter(item, "item");
            Context context = itemView.getContext();
            ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .load(item.getThumbUrl())
                    .placeholder(R.drawable.promotion_keyboard_placeholder))
                    .dontAnimate()).into(binding.foregroundImage);
            // The scene id, 0 at position 0, goes to backgroundImage behind the thumbnail.
            Glide.with(context).load(resId).into(binding.backgroundImage);

            // Each bind with a resource sets the data and calls play again; without a resource the
            // thumbnail stays visible.
            if (resource != null) {
                binding.chargeAnimLayout.setData(resource);
                binding.chargeAnimLayout.play();
                AppCompatImageView imageView = binding.foregroundImage;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.wallpaperIV");
                // Once the fade runs, ClearChargeImageAction hides the foreground thumbnail.
                AppUtils.fadeOutView(imageView, new ClearChargeImageAction(this));
            }
        }
    }

    public static final class WallPreviewViewHolder extends RecyclerView.ViewHolder {

        public final WallpaperDetailItemBinding binding;

        public WallPreviewViewHolder(WallpaperDetailItemBinding binding) {
            super(binding.rootFrame);
            this.binding = binding;
            Context context = binding.rootFrame.getContext();
            if (context instanceof LifecycleOwner) {
                Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
                lifecycle.addObserver(new LifecycleEventObserver() {
                    @Override
                    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        Intrinsics.checkNotNullParameter(source, "source");
                        Intrinsics.checkNotNullParameter(event, "event");
                        if (event.getTargetState() == Lifecycle.State.DESTROYED) {
                            WallPreviewViewHolder.this.binding.bgContentLayout.clearContent();
                        }
                    }
                });
            }
        }

        public void bind(WelroLixItem item, ChargeResource resource, int resId) {
            // Background content comes from the charge resource and is null when no resource is
            // set.
            BgContent bgContent = resource != null ? resource.getBgContent() : null;
            Intrinsics.checkNotNullParameter(item, "item");
            Context context = itemView.getContext();
            ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .load(item.getThumbUrl())
                    .placeholder(R.drawable.promotion_keyboard_placeholder))
                    .dontAnimate()).into(binding.wallpaperImage);
            // Loads the desktop or lockscreen scene chosen by position into sceneImage.
            Glide.with(context).load(resId).into(binding.sceneImage);

            if (bgContent != null) {
                binding.bgContentLayout.setData(bgContent);
                BgContentLayout layout = binding.bgContentLayout;
                // Start the background animation only once
                if (!layout.started) {
                    // Set before the instanceof check, so a non-animated content view also counts
                    // as started and later binds never restart it.
                    layout.started = true;
                    View contentView = layout.contentView;
                    if (contentView instanceof AnimatedView) {
                        ((AnimatedView) contentView).start();
                    }
                }
                AppCompatImageView imageView = binding.wallpaperImage;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.wallpaperIV");
                // Once the fade runs, ClearWallPreviewImageAction hides the thumbnail.
                AppUtils.fadeOutView(imageView, new ClearWallPreviewImageAction(this));
            }
        }
    }
}
