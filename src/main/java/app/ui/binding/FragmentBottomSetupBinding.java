/*
 * Keeps the views of a bottom setup layout as final fields, so callers can reach them directly.
 * These are a ConstraintLayout root, an ad container, a blocking view and a touch view, two step
 * rows each with a label and a finish icon, and the theme name text. Nothing is looked up here:
 * the constructor only stores the views it is handed, so the caller must have found each one
 * already. getRoot returns the root it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout: the root and the views the code reads, by id. */
public final class FragmentBottomSetupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final View blocking;
    @NonNull
    public final AppCompatImageView ivStep1Finish;
    @NonNull
    public final AppCompatImageView ivStep2Finish;
    @NonNull
    public final LinearLayout llStep1;
    @NonNull
    public final LinearLayoutCompat llStep2;
    @NonNull
    public final AppCompatTextView step1;
    @NonNull
    public final AppCompatTextView step2;
    @NonNull
    public final View touchView;
    @NonNull
    public final AppCompatTextView tvThemeName;

    /**
     * step1, step2 and tvThemeName share one type, so swapping two of them still compiles but
     * binds the wrong text. The two step rows differ in type (LinearLayout and
     * LinearLayoutCompat), so those cannot be swapped.
     */
    public FragmentBottomSetupBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer, @NonNull View blocking, @NonNull AppCompatImageView ivStep1Finish, @NonNull AppCompatImageView ivStep2Finish, @NonNull LinearLayout llStep1, @NonNull LinearLayoutCompat llStep2, @NonNull AppCompatTextView step1, @NonNull AppCompatTextView step2, @NonNull View touchView, @NonNull AppCompatTextView tvThemeName) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.blocking = blocking;
        this.ivStep1Finish = ivStep1Finish;
        this.ivStep2Finish = ivStep2Finish;
        this.llStep1 = llStep1;
        this.llStep2 = llStep2;
        this.step1 = step1;
        this.step2 = step2;
        this.touchView = touchView;
        this.tvThemeName = tvThemeName;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
