package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.common.widgets.RatioFrameLayout;

/** View binding of the layout: the root and the views the code reads, by id. */
public final class ExitAppsItemBinding implements ViewBinding {
    @NonNull
    public final RatioFrameLayout rootLayout;
    @NonNull
    public final ImageView previewIV;

    public ExitAppsItemBinding(@NonNull RatioFrameLayout rootLayout, @NonNull ImageView previewIV) {
        this.rootLayout = rootLayout;
        this.previewIV = previewIV;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
