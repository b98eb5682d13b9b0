/*
 * Gathers the root LinearLayout, its RecyclerView and its Toolbar exactly as they are passed to
 * the constructor. Callers can then reach these views without id lookups.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout: the root and the views the code reads, by id. */
public final class ActivityAppSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    public ActivityAppSettingsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        // This returns the same LinearLayout the constructor received. It is the view that
        // ViewBinding's contract treats as the layout's root.
        return this.rootView;
    }
}
