/*
 * Abstract base for the data binding of a sticker group screen. A generated subclass passes in the
 * views and implements the three setters. The constructor stores the thirteen child views and
 * registers the root with ViewDataBinding. Callers change the state through setDownloaded,
 * setProgress and setText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of the sticker group screen (activity_sticker2_content), as the shared observers
 * use it: the group's icon, preview, author and info, the sticker list, the download / progress /
 * action buttons, and the bound states downloaded, progress and text.
 */
public abstract class Sticker2ContentBinding extends ViewDataBinding {
    @NonNull
    public final View contentLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView previewIcon;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView stickerText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final View hintView;
    @NonNull
    public final View statusView;
    @NonNull
    public final RecyclerView stickerList;
    @NonNull
    public final View buttonLayout;
    @NonNull
    public final View downloadView;
    @NonNull
    public final View progressView;
    @NonNull
    public final View actionView;

    /**
     * Public and mutable, so they can also be changed directly without going through the setters.
     */
    public boolean downloaded;
    public int progress;
    @Nullable
    public String text;

    /**
     * Seven of these parameters are plain Views, so passing them in the wrong order still compiles
     * and binds the wrong view to a field.
     */
    protected Sticker2ContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, View contentLayout, ImageView iconView, ImageView previewIcon, ImageView ivAvatar, TextView stickerText, TextView infoText, View hintView, View statusView, RecyclerView stickerList, View buttonLayout, View downloadView, View progressView, View actionView) {
        // Zero means ViewDataBinding tracks no observable fields here, so state arrives only
        // through the abstract setters.
        super(bindingComponent, root, 0);
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.previewIcon = previewIcon;
        this.ivAvatar = ivAvatar;
        this.stickerText = stickerText;
        this.infoText = infoText;
        this.hintView = hintView;
        this.statusView = statusView;
        this.stickerList = stickerList;
        this.buttonLayout = buttonLayout;
        this.downloadView = downloadView;
        this.progressView = progressView;
        this.actionView = actionView;
    }

    /**
     * Implemented by the generated subclass; nothing here limits progress to a range or rejects a
     * null text.
     */
    public abstract void setDownloaded(boolean downloaded);

    public abstract void setProgress(int progress);

    public abstract void setText(@Nullable String text);
}
