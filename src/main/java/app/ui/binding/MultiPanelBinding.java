/*
 * Holds a LinearLayout root with a header FrameLayout, two plain divider Views and sixteen
 * numbered FrameLayouts, so a caller can fill each panel through its own field. The class only
 * stores references; it does not create, order or size the frames. getRoot returns the
 * LinearLayout, and the header is a separate field, not frame1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MultiPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout headerFrame;

    /**
     * topDivider and bottomDivider are typed as plain View, so only the View API is available on
     * them without a cast.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * frame1 through frame16 are separate fields, not an array, so code that loops over the panels
     * must list each field itself. Adding a seventeenth panel means a new field, a new constructor
     * parameter and a new assignment.
     */
    @NonNull
    public final FrameLayout frame1;

    @NonNull
    public final FrameLayout frame2;

    @NonNull
    public final FrameLayout frame3;

    @NonNull
    public final FrameLayout frame4;

    @NonNull
    public final FrameLayout frame5;

    @NonNull
    public final FrameLayout frame6;

    @NonNull
    public final FrameLayout frame7;

    @NonNull
    public final FrameLayout frame8;

    @NonNull
    public final FrameLayout frame9;

    @NonNull
    public final FrameLayout frame10;

    @NonNull
    public final FrameLayout frame11;

    @NonNull
    public final FrameLayout frame12;

    @NonNull
    public final FrameLayout frame13;

    @NonNull
    public final FrameLayout frame14;

    @NonNull
    public final FrameLayout frame15;

    @NonNull
    public final FrameLayout frame16;

    /**
     * Takes twenty arguments, sixteen of them consecutive FrameLayouts. The compiler cannot catch
     * a misordered frame, so the Nth frame argument becomes frameN. headerFrame is also a
     * FrameLayout and must come second, before the two dividers.
     */
    public MultiPanelBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull FrameLayout headerFrame,
        @NonNull View topDivider,
        @NonNull View bottomDivider,
        @NonNull FrameLayout frame1,
        @NonNull FrameLayout frame2,
        @NonNull FrameLayout frame3,
        @NonNull FrameLayout frame4,
        @NonNull FrameLayout frame5,
        @NonNull FrameLayout frame6,
        @NonNull FrameLayout frame7,
        @NonNull FrameLayout frame8,
        @NonNull FrameLayout frame9,
        @NonNull FrameLayout frame10,
        @NonNull FrameLayout frame11,
        @NonNull FrameLayout frame12,
        @NonNull FrameLayout frame13,
        @NonNull FrameLayout frame14,
        @NonNull FrameLayout frame15,
        @NonNull FrameLayout frame16
    ) {
        this.rootLayout = rootLayout;
        this.headerFrame = headerFrame;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.frame1 = frame1;
        this.frame2 = frame2;
        this.frame3 = frame3;
        this.frame4 = frame4;
        this.frame5 = frame5;
        this.frame6 = frame6;
        this.frame7 = frame7;
        this.frame8 = frame8;
        this.frame9 = frame9;
        this.frame10 = frame10;
        this.frame11 = frame11;
        this.frame12 = frame12;
        this.frame13 = frame13;
        this.frame14 = frame14;
        this.frame15 = frame15;
        this.frame16 = frame16;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
