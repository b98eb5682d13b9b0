/*
 * Stores a FrameLayout root with a TextView and an ImageView so callers can set the text and icon
 * without a view lookup. The constructor only assigns fields, and getRoot returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameTextImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    public FrameTextImageBinding(
        @NonNull FrameLayout rootFrame,
        @NonNull TextView titleText,
        @NonNull ImageView iconImage
    ) {
        this.rootFrame = rootFrame;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }

}
