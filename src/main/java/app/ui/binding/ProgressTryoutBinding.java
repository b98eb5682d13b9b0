/*
 * Binds the download progress dialog. The constructor needs views that have already been found,
 * while inflate finds them itself. inflate looks up the five child views in a fixed order and
 * stops at the first one that is missing. progressBar and progressText are second names for the
 * percent bar and text, so code written against either set of names reaches the same views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.blue.paris.butterfly.R;

/**
 * Binding of the theme download dialog (dialog_download_progress): a spinner that turns into a
 * done icon, the percentage bar and text (also read as progressBar / progressText) and the action.
 */
public final class ProgressTryoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivDownloadComplete;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ProgressBar pbDownloadPercent;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvDownloadPercent;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView tvAction;

    /**
     * Takes six arguments for eight fields: the two alias fields are filled from pbDownloadPercent
     * and tvDownloadPercent, not from separate parameters.
     */
    public ProgressTryoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDownloadComplete, @NonNull ProgressBar loadingBar, @NonNull ProgressBar pbDownloadPercent, @NonNull TextView tvDownloadPercent, @NonNull TextView tvAction) {
        this.rootView = rootView;
        this.ivDownloadComplete = ivDownloadComplete;
        this.loadingBar = loadingBar;
        this.pbDownloadPercent = pbDownloadPercent;
        this.progressBar = pbDownloadPercent;
        this.tvDownloadPercent = tvDownloadPercent;
        this.progressText = tvDownloadPercent;
        this.tvAction = tvAction;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProgressTryoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's own root. The
        // parent is added afterwards, and only when the caller asks for it and passes a parent.
        View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // id is updated before each lookup, so when one fails it still holds that view's id. For
        // example, if loadingBar is missing, id is R.id.loadingBar when the exception is built.
        int id = R.id.ivDownloadComplete;
        ImageView ivDownloadComplete = ViewBindings.findChildViewById(root, id);
        if (ivDownloadComplete != null) {
            id = R.id.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(root, id);
            if (loadingBar != null) {
                id = R.id.pbDownloadPercent;
                ProgressBar pbDownloadPercent = ViewBindings.findChildViewById(root, id);
                if (pbDownloadPercent != null) {
                    id = R.id.tvDownloadPercent;
                    TextView tvDownloadPercent = ViewBindings.findChildViewById(root, id);
                    if (tvDownloadPercent != null) {
                        id = R.id.tvAction;
                        TextView tvAction = ViewBindings.findChildViewById(root, id);
                        if (tvAction != null) {
                            // Reached only when all five lookups succeeded; the cast throws if the
                            // layout's root is not a LinearLayout.
                            return new ProgressTryoutBinding((LinearLayout) root, ivDownloadComplete, loadingBar, pbDownloadPercent, tvDownloadPercent, tvAction);
                        }
                    }
                }
            }
        }
        // The message names the first missing id by its resource name, which is why id is kept up
        // to date above.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
