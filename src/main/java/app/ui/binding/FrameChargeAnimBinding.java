/*
 * Holds a FrameLayout root with a ChargeAnimLayout and two AppCompatImageViews named background
 * and foreground, giving callers direct typed access. The constructor assigns the fields and does
 * nothing else, and getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tallatro.widget.ChargeAnimLayout;

public final class FrameChargeAnimBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ChargeAnimLayout chargeAnimLayout;

    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final AppCompatImageView foregroundImage;

    /**
     * backgroundImage and foregroundImage have the same type, so only argument position keeps them
     * apart. Passing them reversed compiles but puts each image in the other's field.
     */
    public FrameChargeAnimBinding(
        @NonNull FrameLayout rootFrame,
        @NonNull ChargeAnimLayout chargeAnimLayout,
        @NonNull AppCompatImageView backgroundImage,
        @NonNull AppCompatImageView foregroundImage
    ) {
        this.rootFrame = rootFrame;
        this.chargeAnimLayout = chargeAnimLayout;
        this.backgroundImage = backgroundImage;
        this.foregroundImage = foregroundImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }

}
