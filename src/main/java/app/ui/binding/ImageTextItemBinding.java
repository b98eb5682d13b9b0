/*
 * Holds the views of one item row (thumbnail, label, badge and left and right icons inside a
 * container) and returns the outer RelativeLayout from getRoot; root and container are two
 * distinct RelativeLayouts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView label;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;

    /**
     * The icons come first in the parameters and thumbnail, label and badge last, unlike the field
     * order. Several parameters share the ImageView type, so a swapped argument compiles silently.
     */
    public ImageTextItemBinding(@NonNull RelativeLayout root, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull RelativeLayout container, @NonNull ImageView thumbnail, @NonNull TextView label, @NonNull ImageView badge) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.thumbnail = thumbnail;
        this.label = label;
        this.badge = badge;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
