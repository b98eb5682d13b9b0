/*
 * Binds a row whose LinearLayout root holds two text views, chat time and chat title, which bind
 * finds by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ikeyboard.theme.blue.paris.butterfly.R;

/** View binding of the layout: the root and the views the code reads, by id. */
public final class TryoutCharTitleItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvChatTime;
    @NonNull
    public final TextView tvChatTitle;

    /**
     * Stores the views as given and checks none of them, so callers other than bind must pass the
     * matching views.
     */
    public TryoutCharTitleItemBinding(@NonNull LinearLayout root, @NonNull TextView tvChatTime, @NonNull TextView tvChatTitle) {
        this.root = root;
        this.tvChatTime = tvChatTime;
        this.tvChatTitle = tvChatTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    /** Finds the views by id under root; throws naming the first one missing. */
    @NonNull
    public static TryoutCharTitleItemBinding bind(@NonNull View root) {
        // The views are checked in order, so when both are missing the exception names tvChatTime.
        // getResourceName gives the full package:type/name form of the id.
        TextView tvChatTime = ViewBindings.findChildViewById(root, R.id.tvChatTime);
        if (tvChatTime == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvChatTime));
        }
        TextView tvChatTitle = ViewBindings.findChildViewById(root, R.id.tvChatTitle);
        if (tvChatTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tvChatTitle));
        }
        // The cast throws ClassCastException when the root passed in is not a LinearLayout.
        return new TryoutCharTitleItemBinding((LinearLayout) root, tvChatTime, tvChatTitle);
    }
}
