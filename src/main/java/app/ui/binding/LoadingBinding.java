package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout: the root and the views the code reads, by id. */
public final class LoadingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public LoadingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
