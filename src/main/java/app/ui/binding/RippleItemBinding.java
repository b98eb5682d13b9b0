/*
 * Holds an item's relative layout together with a ripple text view, an ad frame and an icon, all
 * given by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.RippleTextView;

public final class RippleItemBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RippleTextView rippleText;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout rootView;

    public RippleItemBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull RippleTextView rippleText,
            @NonNull FrameLayout adContainer,
            @NonNull ImageView iconView) {
        this.rootLayout = rootLayout;
        this.rippleText = rippleText;
        this.adContainer = adContainer;
        this.iconView = iconView;
        // rootView refers to rootLayout rather than to another view, so both fields and getRoot
        // return the same layout object.
        this.rootView = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
