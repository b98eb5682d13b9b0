/*
 * A second card ad layout gets its own type here, while its views and root are all held by
 * NativeAdBinding.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/** The card ad binding of native_ad_with_media3: the same views as NativeAdBinding. */
public final class NativeAdCardBindingAlt extends NativeAdBinding {

    /**
     * Passes the CardView root and the six ad views straight on to the parent constructor, without
     * checking or reordering them.
     */
    public NativeAdCardBindingAlt(@NonNull CardView root, @NonNull AppCompatButton adButton, @NonNull AppCompatTextView adDesc, @NonNull AppCompatImageView adIcon, @NonNull AppCompatTextView adTitle, @NonNull NativeAdView container, @NonNull MediaView mediaView) {
        super(root, adButton, adDesc, adIcon, adTitle, container, mediaView);
    }
}
