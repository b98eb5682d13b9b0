/*
 * Keeps the views of a wallpaper "set as" layout as final fields. These are a RelativeLayout root,
 * an ad card, a progress frame, three option TextViews with two dividers between them, and a touch
 * view. The constructor looks nothing up; it stores what it is handed, and getRoot returns that
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout: the root and the views the code reads, by id. */
public final class FragmentWallpaperSetAsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final CardView adFrame;
    @NonNull
    public final FrameLayout progressBar;
    @NonNull
    public final View setAsBothDivider;
    @NonNull
    public final TextView setAsBothTV;
    @NonNull
    public final View setAsLockscreenDivider;
    @NonNull
    public final TextView setAsLockscreenTV;
    @NonNull
    public final TextView setAsWallpaperTV;
    @NonNull
    public final View touchView;

    /**
     * Three parameters are TextViews and three are plain Views, so arguments passed in the wrong
     * order compile and bind the wrong view; they must follow the field order.
     */
    public FragmentWallpaperSetAsBinding(@NonNull RelativeLayout rootView, @NonNull CardView adFrame, @NonNull FrameLayout progressBar, @NonNull View setAsBothDivider, @NonNull TextView setAsBothTV, @NonNull View setAsLockscreenDivider, @NonNull TextView setAsLockscreenTV, @NonNull TextView setAsWallpaperTV, @NonNull View touchView) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.progressBar = progressBar;
        this.setAsBothDivider = setAsBothDivider;
        this.setAsBothTV = setAsBothTV;
        this.setAsLockscreenDivider = setAsLockscreenDivider;
        this.setAsLockscreenTV = setAsLockscreenTV;
        this.setAsWallpaperTV = setAsWallpaperTV;
        this.touchView = touchView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
