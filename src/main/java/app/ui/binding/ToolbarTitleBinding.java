/*
 * Wraps a toolbar subtree made of an icon and a title text under a relative layout. bind looks up
 * both children and throws at once if either is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.blue.paris.butterfly.R;

public final class ToolbarTitleBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView appMoreIcon;

    @NonNull
    public final TextView titleText;

    public ToolbarTitleBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView appMoreIcon,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.appMoreIcon = appMoreIcon;
        this.titleText = titleText;
    }

    @NonNull
    public static ToolbarTitleBinding bind(@NonNull View view) {
        // id is updated before each lookup, so the exception below names the first view that was
        // not found.
        int id = R.id.app_more;
        ImageView appMoreIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.app_more);
        if (appMoreIcon != null) {
            id = R.id.toolbar_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.toolbar_title);
            if (titleText != null) {
                // view itself must be a RelativeLayout, or this cast throws ClassCastException.
                return new ToolbarTitleBinding((RelativeLayout) view, appMoreIcon, titleText);
            }
        }
        // getResourceName turns the numeric id into its resource name for the error message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
