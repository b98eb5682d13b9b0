/*
 * Exposes the text-only layout built by NativeAdTextFactory through NativeAdViewHolder, mapping
 * titleTV, bodyTV, ctaTV and iconIV onto the interface's title, description, button and icon
 * slots. The constructor copies each view from NativeAdTextBinding with a null check, and the
 * getters return those references. Unlike the card and frame holders, it returns no media view,
 * and its lifecycle hooks are empty.
 */
package ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.NativeAdTextBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;
import adholder.NativeAdViewHolder;

public final class TextNativeAdHolder implements NativeAdViewHolder {
    public final NativeAdView root;
    public final NativeAdView adView;
    public final TextView titleTV;
    public final TextView bodyTV;
    public final TextView ctaTV;
    public final ImageView iconIV;

    /**
     * When built by NativeAdTextFactory, root and adView both come from the same inflated
     * NativeAdView, so getRoot and getAdView return one object.
     */
    public TextNativeAdHolder(NativeAdTextBinding binding) {
        NativeAdView root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.root = root;
        NativeAdView adView = binding.adView;
        Intrinsics.checkNotNullExpressionValue(adView, "binding.adView");
        this.adView = adView;
        TextView titleTV = binding.titleTV;
        Intrinsics.checkNotNullExpressionValue(titleTV, "binding.titleTV");
        this.titleTV = titleTV;
        TextView bodyTV = binding.bodyTV;
        Intrinsics.checkNotNullExpressionValue(bodyTV, "binding.bodyTV");
        this.bodyTV = bodyTV;
        TextView ctaTV = binding.ctaTV;
        Intrinsics.checkNotNullExpressionValue(ctaTV, "binding.ctaTV");
        this.ctaTV = ctaTV;
        ImageView iconIV = binding.iconIV;
        Intrinsics.checkNotNullExpressionValue(iconIV, "binding.iconIV");
        this.iconIV = iconIV;
    }

    /**
     * Empty, as are onPopulated, onCleared and onDisposed, so lifecycle order has no effect on
     * this holder.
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

    @Override
    public final NativeAdView getAdView() {
        return this.adView;
    }

    // This layout has no media view.
    @Override
    public final MediaView getMediaView() {
        // Any code that reads getMediaView from a holder must allow for this null result.
        return null;
    }

    @Override
    public final TextView getAdTitle() {
        return this.titleTV;
    }

    @Override
    public final TextView getAdDesc() {
        return this.bodyTV;
    }

    /**
     * The call-to-action here is a plain TextView, not a button, so it only offers TextView
     * behaviour.
     */
    @Override
    public final TextView getAdButton() {
        return this.ctaTV;
    }

    @Override
    public final ImageView getAdIcon() {
        return this.iconIV;
    }
}
