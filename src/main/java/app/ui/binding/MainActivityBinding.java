/*
 * Keeps the views of the main screen's layout as final fields. These are a FrameLayout root, the
 * fragmentContent frame, a tab background view and five image views along the tab row. The
 * constructor only stores the views it is given, and getRoot returns the root passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout: the root and the views the code reads, by id. */
public final class MainActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView chargeIV;
    @NonNull
    public final FrameLayout fragmentContent;
    @NonNull
    public final AppCompatImageView keyboardPreviewIV;
    @NonNull
    public final View mainTabBackground;
    @NonNull
    public final AppCompatImageView myAppIV;
    @NonNull
    public final AppCompatImageView themeIV;
    @NonNull
    public final AppCompatImageView wallpaperIV;

    /**
     * The five image-view parameters share one type, so their order decides which field gets which
     * view, and a swap would still compile.
     */
    public MainActivityBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView chargeIV, @NonNull FrameLayout fragmentContent, @NonNull AppCompatImageView keyboardPreviewIV, @NonNull View mainTabBackground, @NonNull AppCompatImageView myAppIV, @NonNull AppCompatImageView themeIV, @NonNull AppCompatImageView wallpaperIV) {
        this.rootView = rootView;
        this.chargeIV = chargeIV;
        this.fragmentContent = fragmentContent;
        this.keyboardPreviewIV = keyboardPreviewIV;
        this.mainTabBackground = mainTabBackground;
        this.myAppIV = myAppIV;
        this.themeIV = themeIV;
        this.wallpaperIV = wallpaperIV;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
