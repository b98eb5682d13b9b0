/*
 * Declares the views of the theme detail layout and three boolean states as an abstract data
 * binding; a subclass writes the states to the views. inflate builds the layout and wraps it in
 * ThemeContentBindingImpl, which finds every view by id and passes them to the constructor here in
 * order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ikeyboard.theme.blue.paris.butterfly.R;

/**
 * Data binding of the theme detail content screen (activity_theme_content), as the shared
 * observers use it: the header, preview, designer and info parts, the download / progress /
 * action buttons, and the bound states downloaded, pending and loading.
 */
public abstract class ThemeContentBinding extends ViewDataBinding {
    @NonNull
    public final View headerView;
    @NonNull
    public final ImageView ivPreview;
    @NonNull
    public final View designerView;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView designerName;
    @NonNull
    public final View infoView;
    @NonNull
    public final TextView downloadSizeText;
    @NonNull
    public final View footerView;
    @NonNull
    public final View buttonLayout;
    @NonNull
    public final View downloadView;
    @NonNull
    public final View progressView;
    @NonNull
    public final View actionView;

    /**
     * The subclass reads these plain fields at rebind time. Assigning them directly sets no dirty
     * bit, so a change only reaches the views when it goes through the setters.
     */
    public boolean downloaded;
    public boolean pending;
    public boolean loading;

    protected ThemeContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, View headerView, ImageView ivPreview, View designerView, ImageView ivAvatar, TextView designerName, View infoView, TextView downloadSizeText, View footerView, View buttonLayout, View downloadView, View progressView, View actionView) {
        // The 0 tells ViewDataBinding that this binding observes no fields, so no field listeners
        // are set up.
        super(bindingComponent, root, 0);
        this.headerView = headerView;
        this.ivPreview = ivPreview;
        this.designerView = designerView;
        this.ivAvatar = ivAvatar;
        this.designerName = designerName;
        this.infoView = infoView;
        this.downloadSizeText = downloadSizeText;
        this.footerView = footerView;
        this.buttonLayout = buttonLayout;
        this.downloadView = downloadView;
        this.progressView = progressView;
        this.actionView = actionView;
    }

    /** Inflates activity_theme_content and binds it. */
    @NonNull
    public static ThemeContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the root unattached; the
        // caller adds it to its own window or container.
        return new ThemeContentBindingImpl(null, inflater.inflate(R.layout.activity_theme_content, null, false));
    }

    public abstract void setDownloaded(boolean downloaded);

    public abstract void setPending(boolean pending);

    public abstract void setLoading(boolean loading);
}
