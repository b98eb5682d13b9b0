/*
 * Inflates the native_ad_without_media layout under a parent's context and wraps it in a
 * TextNativeAdHolder through NativeAdTextBinding. createViewHolder first casts the inflated root
 * to NativeAdView and then requires four child views, throwing with the id of the first one
 * missing. The lifecycle callbacks are empty, and images are requested with CENTER_CROP scaling.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.NativeAdTextBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import kotlin.jvm.internal.Intrinsics;
import adholder.NativeAdViewHolder;
import adholder.NativeAdViewHolderFactory;

public final class NativeAdTextFactory implements NativeAdViewHolderFactory {

    // Looks up every required child view; the id of the first missing one ends up in the exception.
    @Override
    public final NativeAdViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is not attached to parent (attachToRoot is false); the parent only provides the
        // context and layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_without_media, parent, false);
        // The cast happens before any lookup, so a layout whose top view is not a NativeAdView
        // fails here with ClassCastException.
        NativeAdView root = (NativeAdView) view;
        int i = R.id.bodyTV;
        TextView bodyTV = ViewBindings.findChildViewById(view, i);
        if (bodyTV != null) {
            i = R.id.ctaTV;
            TextView ctaTV = ViewBindings.findChildViewById(view, i);
            if (ctaTV != null) {
                i = R.id.iconIV;
                ImageView iconIV = ViewBindings.findChildViewById(view, i);
                if (iconIV != null) {
                    i = R.id.titleTV;
                    TextView titleTV = ViewBindings.findChildViewById(view, i);
                    if (titleTV != null) {
                        // The same NativeAdView fills both of the first two binding arguments; no
                        // separate container view is looked up in this layout.
                        NativeAdTextBinding binding = new NativeAdTextBinding(root, root, bodyTV, ctaTV, iconIV, titleTV);
                        return new TextNativeAdHolder(binding);
                    }
                }
            }
        }
        // Reached when any of the four lookups fails. i still holds the id that failed, so the
        // message names the view the layout lacks.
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

    @Override
    public final ImageView.ScaleType getImageScaleType() {
        // CENTER_CROP fills the image view's bounds fully and crops the excess rather than leaving
        // empty margins.
        return ImageView.ScaleType.CENTER_CROP;
    }
}
