/*
 * Builds view holders for a native ad with media by inflating the native_ad_with_media layout and
 * binding its child views. createViewHolder looks up each required child in a fixed order, storing
 * the id being sought before each lookup so the first missing view can be named in the exception.
 * Once every lookup succeeds, the card root and six of the children are wrapped in a
 * NativeAdBinding, which is handed to a CardNativeAdHolderE. The lifecycle callbacks do nothing,
 * and images use CENTER_CROP scaling.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import app.ui.binding.NativeAdBinding;
import kotlin.jvm.internal.Intrinsics;
import adholder.NativeAdViewHolder;
import adholder.NativeAdViewHolderFactory;

public final class NativeAdWithMediaFactory1 implements NativeAdViewHolderFactory {
    @Override // adholder.NativeAdViewHolderFactory
    public final NativeAdViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false: the parent supplies the context and layout parameters,
        // but the view is not added to it here.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_with_media, parent, false);
        // i always holds the id of the view currently being looked up; if ad_desc is missing, i is
        // left at R.id.ad_desc and that name appears in the exception.
        int i = R.id.ad_button;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.ad_button);
        if (appCompatButton != null) {
            i = R.id.ad_desc;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.ad_desc);
            if (appCompatTextView != null) {
                i = R.id.ad_icon;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ad_icon);
                if (appCompatImageView != null) {
                    // The inflated root itself is used as the card, so the layout root must be a
                    // CardView or this cast throws ClassCastException.
                    CardView cardView = (CardView) inflate;
                    i = R.id.ad_title;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.ad_title);
                    if (appCompatTextView2 != null) {
                        i = R.id.container;
                        NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(inflate, R.id.container);
                        if (nativeAdView != null) {
                            i = R.id.media_view;
                            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(inflate, R.id.media_view);
                            if (mediaView != null) {
                                i = R.id.rlAd;
                                // rlAd has to exist for the holder to be built, although the
                                // binding below does not receive it.
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlAd);
                                if (relativeLayout != null) {
                                    NativeAdBinding nativeAdBinding = new NativeAdBinding(cardView, appCompatButton, appCompatTextView, appCompatImageView, appCompatTextView2, nativeAdView, mediaView);
                                    return new CardNativeAdHolderE(nativeAdBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the stored id
        // into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // adholder.NativeAdViewHolderFactory
    public final void onAttach() {
    }

    @Override // adholder.NativeAdViewHolderFactory
    public final void onDetach() {
    }

    @Override // adholder.NativeAdViewHolderFactory
    public final void onRecycle() {
    }

    @Override // adholder.NativeAdViewHolderFactory
    public final void onUnbind() {
    }

    @Override // adholder.NativeAdViewHolderFactory
    public final void onViewAttached() {
    }

    @Override // adholder.NativeAdViewHolderFactory
    public final ImageView.ScaleType getScaleType() {
        // Scales media to fill its bounds while keeping the aspect ratio, cropping whatever
        // overflows.
        return ImageView.ScaleType.CENTER_CROP;
    }
}
