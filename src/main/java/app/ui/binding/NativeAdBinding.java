package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * getRoot returns the CardView, not adView. Code that needs the NativeAdView must use the adView
 * field.
 */
public final class NativeAdBinding implements ViewBinding {

    @NonNull
    public final CardView rootLayout;
    @NonNull
    public final NativeAdView adView;
    @NonNull
    public final AppCompatButton callToAction;
    @NonNull
    public final AppCompatTextView headline;
    @NonNull
    public final MediaView media;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView body;

    /**
     * Parameter order differs from field order. headline and body are both AppCompatTextView, so
     * passing them swapped compiles silently.
     */
    public NativeAdBinding(@NonNull CardView rootLayout, @NonNull AppCompatButton callToAction, @NonNull AppCompatTextView headline, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView body, @NonNull NativeAdView adView, @NonNull MediaView media) {
        this.rootLayout = rootLayout;
        this.callToAction = callToAction;
        this.headline = headline;
        this.icon = icon;
        this.body = body;
        this.adView = adView;
        this.media = media;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
