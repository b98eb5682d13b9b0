/*
 * Holds the views of a text-only native ad: two NativeAdView fields and the body, call-to-action
 * and title texts plus an icon, with no media view. The constructor only stores the views passed
 * in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.gms.ads.nativead.NativeAdView;

/** View binding of the layout: the root and the views the code reads, by id. */
public final class NativeAdTextBinding implements ViewBinding {
    @NonNull
    public final NativeAdView root;
    @NonNull
    public final NativeAdView adView;
    @NonNull
    public final TextView bodyTV;
    @NonNull
    public final TextView ctaTV;
    @NonNull
    public final ImageView iconIV;
    @NonNull
    public final TextView titleTV;

    /**
     * root and adView share one type and may be different views; getRoot returns root, so the two
     * must not be swapped.
     */
    public NativeAdTextBinding(@NonNull NativeAdView root, @NonNull NativeAdView adView, @NonNull TextView bodyTV, @NonNull TextView ctaTV, @NonNull ImageView iconIV, @NonNull TextView titleTV) {
        this.root = root;
        this.adView = adView;
        this.bodyTV = bodyTV;
        this.ctaTV = ctaTV;
        this.iconIV = iconIV;
        this.titleTV = titleTV;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
