/*
 * Holds the views of a native ad laid out in frames. Unlike the card bindings it does not extend
 * NativeAdBinding and keeps every view itself: a button, description, icon, title, media view, the
 * NativeAdView container and two FrameLayouts. The constructor stores them as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/** View binding of the layout: the root and the views the code reads, by id. */
public final class NativeAdFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final AppCompatButton adButton;
    @NonNull
    public final AppCompatTextView adDesc;
    @NonNull
    public final AppCompatImageView adIcon;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final AppCompatTextView adTitle;
    @NonNull
    public final NativeAdView container;
    @NonNull
    public final MediaView mediaView;

    /**
     * root and rootFrame are both FrameLayouts and may be different views; getRoot returns root,
     * not rootFrame, so swapping them changes what the caller attaches.
     */
    public NativeAdFrameBinding(@NonNull FrameLayout root, @NonNull AppCompatButton adButton, @NonNull AppCompatTextView adDesc, @NonNull AppCompatImageView adIcon, @NonNull FrameLayout rootFrame, @NonNull AppCompatTextView adTitle, @NonNull NativeAdView container, @NonNull MediaView mediaView) {
        this.root = root;
        this.adButton = adButton;
        this.adDesc = adDesc;
        this.adIcon = adIcon;
        this.rootFrame = rootFrame;
        this.adTitle = adTitle;
        this.container = container;
        this.mediaView = mediaView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
