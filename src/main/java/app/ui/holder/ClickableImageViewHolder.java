/*
 * Sets up its row once, in the constructor: Glide loads the resource id that AppHelper picks from
 * the resources into iconView, and rippleText gets an OpenMainClickListener built from the context
 * and 2.
 */
package app.ui.holder;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.ui.OpenMainClickListener;

import app.ui.binding.RippleItemBinding;

import app.util2.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableImageViewHolder extends RecyclerView.ViewHolder {
    public static final Factory factory = new Factory();

    public ClickableImageViewHolder(RippleItemBinding binding) {
        super(binding.rootView);
        // No bind method exists, so every use of this holder shows the same image and click
        // behaviour.
        Context context = itemView.getContext();
        RequestManager requestManager = Glide.with(context);
        Resources resources = itemView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "itemView.resources");
        requestManager.load(AppHelper.getBackgroundResId(resources)).into(binding.iconView);
        binding.rippleText.setOnClickListener(new OpenMainClickListener(context, 2));
    }

    public static final class Factory {
    }
}
