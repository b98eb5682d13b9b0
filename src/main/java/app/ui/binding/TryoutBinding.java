package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The try-out screen's binding as its observers see it: the keyboard preview frame. */
public abstract class TryoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flPreview;

    protected TryoutBinding(@NonNull FrameLayout flPreview) {
        this.flPreview = flPreview;
    }
}
