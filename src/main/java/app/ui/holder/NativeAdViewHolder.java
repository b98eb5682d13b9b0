/*
 * Row that hosts an InlineAd: the factory inflates native_ad_item, and bindAd hands the row's
 * frame to the ad so the ad can show itself there.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import app.ui.binding.FramePairBinding;

import ads.InlineAd;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final FramePairBinding binding;
    public static final Factory factory = new Factory();

    public NativeAdViewHolder(FramePairBinding binding) {
        super(binding.leftFrame);
        this.binding = binding;
    }

    public final void bindAd(InlineAd ad) {
        // A null ad throws here before anything is shown.
        Intrinsics.checkNotNullParameter(ad, "ad");
        FrameLayout adContainer = binding.rightFrame;
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
        ad.show(adContainer);
    }

    public static final class Factory {
        public final NativeAdViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_item, parent, false);
            Objects.requireNonNull(view, "rootView");
            FrameLayout layout = (FrameLayout) view;
            // The same root FrameLayout fills both binding slots, so itemView and the container
            // given to the ad are one view.
            FramePairBinding binding = new FramePairBinding(layout, layout);
            return new NativeAdViewHolder(binding);
        }
    }
}
