package adholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/** The views of one native ad layout: the root, the ad view, and the asset views (media may be null). */
public interface NativeAdViewHolder {
    View getRoot();

    NativeAdView getAdView();

    MediaView getMediaView();

    TextView getAdTitle();

    TextView getAdDesc();

    TextView getAdButton();

    ImageView getAdIcon();

    default void onPrepared() {
    }

    /** The ad's assets have been put into the views. */
    default void onPopulated() {
    }

    default void onCleared() {
    }

    default void onDisposed() {
    }
}
