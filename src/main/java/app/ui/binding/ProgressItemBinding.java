/*
 * Groups the views of one list item under a single constraint layout: an icon, a progress bar, a
 * status icon, a title, a preview image and an action icon. The caller finds the views and passes
 * them in, and the class only stores them. Every field is final and set once, and getRoot returns
 * the constraint layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final ImageView actionIcon;

    /**
     * Four parameters share the ImageView type, so arguments given in the wrong position still
     * compile but bind the wrong fields.
     */
    public ProgressItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconView,
            @NonNull ProgressBar progressBar,
            @NonNull ImageView statusIcon,
            @NonNull TextView titleText,
            @NonNull ImageView previewImage,
            @NonNull ImageView actionIcon) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.previewImage = previewImage;
        this.actionIcon = actionIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
