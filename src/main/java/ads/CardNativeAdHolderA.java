/*
 * Adapts an inflated NativeAdCardBinding to the NativeAdViewHolder interface. Code that fills a
 * native ad can then reach the card root, the NativeAdView container, the media view and the
 * title, description, button and icon views without knowing this layout. The constructor copies
 * each view reference out of the binding once, and the getters return those same references as the
 * interface's wider View, TextView or ImageView types. The four lifecycle callbacks are empty, so
 * preparing, populating, clearing or disposing the holder changes nothing here.
 */
package ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.ui.binding.NativeAdCardBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;
import adholder.NativeAdViewHolder;

public final class CardNativeAdHolderA implements NativeAdViewHolder {
    public final CardView root;
    public final NativeAdView container;
    public final MediaView mediaView;
    public final AppCompatTextView adTitle;
    public final AppCompatTextView adDesc;
    public final AppCompatButton adButton;
    public final AppCompatImageView adIcon;

    /**
     * Each binding field is null-checked before it is stored, so a missing view fails construction
     * at once with a message naming that field, rather than surfacing later in a getter.
     */
    public CardNativeAdHolderA(NativeAdCardBinding binding) {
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
     * Empty, like the other three lifecycle hooks, so they can be called in any order, or more
     * than once, with no effect.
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
     * Returns the NativeAdView container, which is taken from a different binding field than the
     * CardView that getRoot returns.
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
     * AppCompatButton extends TextView, so the button is returned as is, and callers can set the
     * call-to-action text without a cast.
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
