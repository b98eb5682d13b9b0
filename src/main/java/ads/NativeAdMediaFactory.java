/*
 * Inflates the native_ad_with_media6 layout with a parent's context and wraps it in a
 * CardNativeAdHolderD through NativeAdMediaBinding. createViewHolder checks, one by one, that each
 * required child view exists before building the binding, and throws with the id of the first one
 * it cannot find. The five lifecycle callbacks are empty, and getImageScaleType fixes the image
 * scaling to CENTER_CROP.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.NativeAdMediaBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import kotlin.jvm.internal.Intrinsics;
import adholder.NativeAdViewHolder;
import adholder.NativeAdViewHolderFactory;

public final class NativeAdMediaFactory implements NativeAdViewHolderFactory {

    // Looks up every required child view; the id of the first missing one ends up in the exception.
    @Override
    public final NativeAdViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // With attachToRoot set to false, the parent only supplies context and layout params; the
        // inflated view is not added to parent here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_with_media6, parent, false);
        // i always holds the id currently being looked up. When a lookup returns null, the code
        // falls through to the throw with i still naming that id.
        int i = R.id.ad_button;
        AppCompatButton adButton = ViewBindings.findChildViewById(view, i);
        if (adButton != null) {
            i = R.id.adChoice;
            AppCompatTextView adChoice = ViewBindings.findChildViewById(view, i);
            if (adChoice != null) {
                i = R.id.ad_desc;
                AppCompatTextView adDesc = ViewBindings.findChildViewById(view, i);
                if (adDesc != null) {
                    i = R.id.ad_icon;
                    AppCompatImageView adIcon = ViewBindings.findChildViewById(view, i);
                    if (adIcon != null) {
                        // This cast assumes the inflated top view is a CardView. Any other type
                        // throws ClassCastException here instead of the missing-view exception.
                        CardView root = (CardView) view;
                        i = R.id.ad_title;
                        AppCompatTextView adTitle = ViewBindings.findChildViewById(view, i);
                        if (adTitle != null) {
                            i = R.id.container;
                            NativeAdView container = ViewBindings.findChildViewById(view, i);
                            if (container != null) {
                                i = R.id.mediaGroup;
                                ConstraintLayout mediaGroup = ViewBindings.findChildViewById(view, i);
                                if (mediaGroup != null) {
                                    i = R.id.media_view;
                                    MediaView mediaView = ViewBindings.findChildViewById(view, i);
                                    if (mediaView != null) {
                                        i = R.id.rlAd;
                                        RelativeLayout rlAd = ViewBindings.findChildViewById(view, i);
                                        // adChoice, mediaGroup and rlAd must exist for creation to
                                        // succeed, even though none of them is passed into the
                                        // binding.
                                        if (rlAd != null) {
                                            // The binding takes seven views in a fixed positional
                                            // order: root, button, description, icon, title,
                                            // container, media view. Swapping two views of the
                                            // same type would compile but misbind them.
                                            NativeAdMediaBinding binding = new NativeAdMediaBinding(root, adButton, adDesc, adIcon, adTitle, container, mediaView);
                                            return new CardNativeAdHolderD(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id into a name of
        // the form package:id/entry, so a missing rlAd gives a message ending in id/rlAd.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onBound() {

    }

    @Override
    public final void onRecycled() {

    }

    @Override
    public final void onAttached() {

    }

    @Override
    public final void onDetached() {

    }

    @Override
    public final void onReleased() {

    }

    /**
     * CENTER_CROP scales an image uniformly until it covers both view dimensions and crops
     * whatever overflows.
     */
    @Override
    public final ImageView.ScaleType getImageScaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }
}
