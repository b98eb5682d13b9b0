package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ikeyboard.theme.blue.paris.butterfly.R;

/** View binding of the layout: the root and the views the code reads, by id. */
public final class TryoutAdItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final FrameLayout adContainer;

    public TryoutAdItemBinding(@NonNull FrameLayout root, @NonNull FrameLayout adContainer) {
        this.root = root;
        this.adContainer = adContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    /** Finds the views by id under root; throws naming the first one missing. */
    @NonNull
    public static TryoutAdItemBinding bind(@NonNull View root) {
        FrameLayout adContainer = ViewBindings.findChildViewById(root, R.id.adContainer);
        if (adContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.adContainer));
        }
        return new TryoutAdItemBinding((FrameLayout) root, adContainer);
    }
}
