package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout: the root and the views the code reads, by id. */
public final class ExitDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView noTV;
    @NonNull
    public final TextView okTV;

    public ExitDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView noTV, @NonNull TextView okTV) {
        this.rootView = rootView;
        this.noTV = noTV;
        this.okTV = okTV;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
