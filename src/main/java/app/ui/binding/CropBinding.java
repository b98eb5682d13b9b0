/*
 * Keeps direct references to a frame, its crop border view and a button, and returns the frame
 * from getRoot as the top of this view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.lyft.android.scissors.CropBorderView;

public final class CropBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final CropBorderView cropBorder;
    @NonNull
    public final AppCompatButton cropButton;

    /**
     * Arguments come button before border, the reverse of the field order, so a caller must pass
     * them in exactly this order.
     */
    public CropBinding(@NonNull FrameLayout root, @NonNull AppCompatButton cropButton, @NonNull CropBorderView cropBorder) {
        this.root = root;
        this.cropButton = cropButton;
        this.cropBorder = cropBorder;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
