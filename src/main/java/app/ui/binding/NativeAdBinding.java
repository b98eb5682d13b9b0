/*
 * Holds the views of a card that shows a native ad built on NativeAdView and MediaView, and
 * returns the CardView from getRoot. Every view is reachable under two field names, and each pair
 * holds the same instance.
 */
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

public class NativeAdBinding implements ViewBinding {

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
    // The same views under the names the ad holders read; the factories pass ad_desc third and
    // ad_title fifth.
    @NonNull
    public final CardView root;
    @NonNull
    public final NativeAdView container;
    @NonNull
    public final MediaView mediaView;
    @NonNull
    public final AppCompatTextView adTitle;
    @NonNull
    public final AppCompatTextView adDesc;
    @NonNull
    public final AppCompatButton adButton;
    @NonNull
    public final AppCompatImageView adIcon;

    /**
     * Parameters arrive as rootLayout, callToAction, headline, icon, body, adView, media; swapping
     * headline and body at a call site swaps their aliases as well.
     */
    public NativeAdBinding(@NonNull CardView rootLayout, @NonNull AppCompatButton callToAction, @NonNull AppCompatTextView headline, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView body, @NonNull NativeAdView adView, @NonNull MediaView media) {
        this.rootLayout = rootLayout;
        this.callToAction = callToAction;
        this.headline = headline;
        this.icon = icon;
        this.body = body;
        this.adView = adView;
        this.media = media;
        this.root = rootLayout;
        this.container = adView;
        this.mediaView = media;
        // adDesc is the same view as headline, and adTitle is the view passed as body, so text set
        // on adTitle appears in whatever view the caller supplied fifth.
        this.adDesc = headline;
        this.adTitle = body;
        this.adButton = callToAction;
        this.adIcon = icon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
