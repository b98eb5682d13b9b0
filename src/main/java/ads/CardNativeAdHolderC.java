/*
 * Wraps a NativeAdCardBindingB so that generic native-ad code can fill this card layout through
 * the NativeAdViewHolder interface. The constructor copies the seven views out of the binding,
 * failing fast on any null one. The getters then return those stored references, widened to View,
 * TextView or ImageView as the interface requires. All four lifecycle callbacks are empty, so the
 * holder holds no state beyond the view references and never changes them.
 */
package ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.ui.binding.NativeAdCardBindingB;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;
import adholder.NativeAdViewHolder;

public final class CardNativeAdHolderC implements NativeAdViewHolder {
    public final CardView root;
    public final NativeAdView container;
    public final MediaView mediaView;
    public final AppCompatTextView adTitle;
    public final AppCompatTextView adDesc;
    public final AppCompatButton adButton;
    public final AppCompatImageView adIcon;

    /**
     * The checks run in field order, root first. If more than one view were null, only the first
     * is named in the exception.
     */
    public CardNativeAdHolderC(NativeAdCardBindingB binding) {
        CardView root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.root = root;
        NativeAdView container = binding.container;
        Intrinsics.checkNotNullExpressionValue(container, "binding.container");
        this.container = container;
        MediaView mediaView = binding.mediaView;
        Intrinsics.checkNotNullExpressionValue(mediaView, "binding.mediaView");
        this.mediaView = mediaView;
        AppCompatTextView adTitle = binding.adTitle;
        Intrinsics.checkNotNullExpressionValue(adTitle, "binding.adTitle");
        this.adTitle = adTitle;
        AppCompatTextView adDesc = binding.adDesc;
        Intrinsics.checkNotNullExpressionValue(adDesc, "binding.adDesc");
        this.adDesc = adDesc;
        AppCompatButton adButton = binding.adButton;
        Intrinsics.checkNotNullExpressionValue(adButton, "binding.adButton");
        this.adButton = adButton;
        AppCompatImageView adIcon = binding.adIcon;
        Intrinsics.checkNotNullExpressionValue(adIcon, "binding.adIcon");
        this.adIcon = adIcon;
    }

    /**
     * No work happens at this stage or at the other three lifecycle stages.
     */
    @Override
    public final void onPrepared() {

    }

    @Override
    public final void onPopulated() {

    }

    @Override
    public final void onCleared() {

    }

    @Override
    public final void onDisposed() {

    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The ad view is the container field, not the CardView root. Ad assets attached through this
     * getter go to the NativeAdView.
     */
    @Override
    public final NativeAdView getAdView() {
        return this.container;
    }

    @Override
    public final MediaView getMediaView() {
        return this.mediaView;
    }

    @Override
    public final TextView getAdTitle() {
        return this.adTitle;
    }

    @Override
    public final TextView getAdDesc() {
        return this.adDesc;
    }

    /**
     * The button is handed out as a TextView because the interface asks for one, and
     * AppCompatButton satisfies that by inheritance.
     */
    @Override
    public final TextView getAdButton() {
        return this.adButton;
    }

    @Override
    public final ImageView getAdIcon() {
        return this.adIcon;
    }
}
