// Stand-in for the AdMob SDK: the view a native ad is shown in; given the ad, it fills the
// registered views (headline, body, button, media) with the ad's assets.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.Placeholder;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    /**
     * The SDK only registers the ad for tracking and leaves text to the app; this stub writes the
     * ad's texts into registered TextViews and the placeholder into the media view.
     */
    public void setNativeAd(NativeAd ad) {
        if (headlineView instanceof TextView) {
            ((TextView) headlineView).setText(ad.getHeadline());
        }
        if (bodyView instanceof TextView) {
            ((TextView) bodyView).setText(ad.getBody());
        }
        if (callToActionView instanceof TextView) {
            ((TextView) callToActionView).setText(ad.getCallToAction());
        }
        if (mediaView != null) {
            mediaView.removeAllViews();
            mediaView.addView(Placeholder.adView(getContext()), new LayoutParams(-1, -1));
        }
    }
}
