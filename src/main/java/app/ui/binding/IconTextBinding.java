/*
 * Holds an icon and a label inside a relative layout, all supplied by the caller, and reports that
 * layout as the binding's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final RelativeLayout root;

    public IconTextBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView labelText) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.labelText = labelText;
        // root is a second name for rootLayout, not another view: both fields and getRoot refer to
        // the same layout object.
        this.root = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
