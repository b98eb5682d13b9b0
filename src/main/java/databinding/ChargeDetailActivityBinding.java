/*
 * Holds non-null references to a layout's root LinearLayout and five of its child views, all
 * passed in by the caller. getRoot hands that LinearLayout to ViewBinding callers.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.common.widgets.HorizontalRecyclerView;

/** View binding of the layout: the root and the views the code reads, by id. */
public final class ChargeDetailActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView backIV;
    @NonNull
    public final RecyclerView listRV;
    @NonNull
    public final HorizontalRecyclerView previewRV;
    @NonNull
    public final AppCompatTextView tvAction;
    @NonNull
    public final AppCompatTextView tvAuthorName;

    /**
     * Only stores the given views and neither looks them up nor checks them, so the caller must
     * pass the matching views of the inflated layout in this order.
     */
    public ChargeDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIV, @NonNull RecyclerView listRV, @NonNull HorizontalRecyclerView previewRV, @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvAuthorName) {
        this.rootView = rootView;
        this.backIV = backIV;
        this.listRV = listRV;
        this.previewRV = previewRV;
        this.tvAction = tvAction;
        this.tvAuthorName = tvAuthorName;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
