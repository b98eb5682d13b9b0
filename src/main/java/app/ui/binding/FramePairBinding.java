/*
 * Pairs two FrameLayouts and reports the left one as the binding's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FramePairBinding implements ViewBinding {
    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    public FramePairBinding(
        @NonNull FrameLayout leftFrame,
        @NonNull FrameLayout rightFrame
    ) {
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }

    /**
     * Returns leftFrame, so anything that treats this binding generically sees leftFrame as the
     * root. rightFrame is reachable only through its own field.
     */
    @Override
    @NonNull
    public View getRoot() {
        return leftFrame;
    }

}
