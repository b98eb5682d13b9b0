/*
 * Gives NativeAdViewHolder access to a NativeAdFrameBinding, whose root is a FrameLayout rather
 * than a card. The constructor pulls the root, the NativeAdView container, the media view and the
 * title, description, button and icon views from the binding, null-checking each as it goes. The
 * getters return these references under the interface's wider types. The lifecycle hooks are
 * empty, so nothing here reacts to the holder being prepared, populated, cleared or disposed.
 */
package ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.binding.NativeAdFrameBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;
import adholder.NativeAdViewHolder;

public final class FrameNativeAdHolder implements NativeAdViewHolder {
    public final AppCompatButton adButton;
    public final AppCompatTextView adDesc;
    public final AppCompatImageView adIcon;
    public final AppCompatTextView adTitle;
    public final NativeAdView container;
    public final MediaView mediaView;
    public final FrameLayout root;

    /**
     * Fields are assigned in a different order from their declaration. Only the checks matter,
     * though: the first null binding view throws with its field name and stops construction.
     */
    public FrameNativeAdHolder(NativeAdFrameBinding binding) {
        FrameLayout rootLayout = binding.root;
        Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
        this.root = rootLayout;
        NativeAdView adContainer = binding.container;
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.container");
        this.container = adContainer;
        MediaView media = binding.mediaView;
        Intrinsics.checkNotNullExpressionValue(media, "binding.mediaView");
        this.mediaView = media;
        AppCompatTextView titleView = binding.adTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "binding.adTitle");
        this.adTitle = titleView;
        AppCompatTextView descView = binding.adDesc;
        Intrinsics.checkNotNullExpressionValue(descView, "binding.adDesc");
        this.adDesc = descView;
        AppCompatButton buttonView = binding.adButton;
        Intrinsics.checkNotNullExpressionValue(buttonView, "binding.adButton");
        this.adButton = buttonView;
        AppCompatImageView iconView = binding.adIcon;
        Intrinsics.checkNotNullExpressionValue(iconView, "binding.adIcon");
        this.adIcon = iconView;
    }

    /**
     * Empty; calling this or onPopulated, onCleared or onDisposed leaves the holder unchanged.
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

    /**
     * Typed as View by the interface, though the stored root is a FrameLayout, so a caller needing
     * layout-specific methods must cast.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The container returned here is distinct from the FrameLayout root and is the view meant to
     * carry the ad.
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
     * The button field is an AppCompatButton, which is a TextView, so it is returned directly.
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
