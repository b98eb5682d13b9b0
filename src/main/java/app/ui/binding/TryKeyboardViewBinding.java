/*
 * Holds the views of a keyboard try-out screen under one constraint layout: a frame container, a
 * back icon, an edit field with its background, a seek bar, a tool bar and a divider. The caller
 * passes in every view except the background image, which the constructor looks up itself. getRoot
 * returns the constraint layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.tryout.TryToolBarLayout;

public final class TryKeyboardViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatEditText tryEdit;

    @NonNull
    public final View editBackground;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TryToolBarLayout toolBar;

    @NonNull
    public final View divider;

    /** The screen's background image (bgIV), behind the other views. */
    public final AppCompatImageView bgIV;

    public TryKeyboardViewBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout container,
            @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatEditText tryEdit,
            @NonNull View editBackground,
            @NonNull SeekBar seekBar,
            @NonNull TryToolBarLayout toolBar,
            @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.backIcon = backIcon;
        this.tryEdit = tryEdit;
        this.editBackground = editBackground;
        this.seekBar = seekBar;
        this.toolBar = toolBar;
        this.divider = divider;
        // findViewById searches rootLayout and its descendants only once, at construction time. If
        // no view has this id the field stays null, and views added later are not picked up; a
        // view of another type here would fail the assignment's cast.
        this.bgIV = rootLayout.findViewById(com.ikeyboard.theme.blue.paris.butterfly.R.id.bgIV);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
