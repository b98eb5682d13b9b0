/*
 * Holds the views of a layout with a LinearLayout root, all passed into the constructor. There is
 * no bind or inflate here, so whoever builds this finds each view and passes them in the declared
 * order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout: the root and the views the code reads, by id. */
public final class WelroLixSetAsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CardView adLayout;
    @NonNull
    public final AppCompatTextView chargeApplyTV;
    @NonNull
    public final AppCompatTextView chargeIndexTV;
    @NonNull
    public final AppCompatTextView chargeTitleTV;
    @NonNull
    public final AppCompatTextView floatWindowCtaTV;
    @NonNull
    public final AppCompatTextView permissionBodyTV;
    @NonNull
    public final AppCompatTextView permissionIndexTV;
    @NonNull
    public final AppCompatTextView permissionTitleTV;
    /**
     * touchView is typed as a plain View, so only View methods such as click and touch listeners
     * are available on it.
     */
    @NonNull
    public final View touchView;
    @NonNull
    public final AppCompatTextView wallpaperApplyTV;
    @NonNull
    public final AppCompatTextView wallpaperIndexTV;
    @NonNull
    public final AppCompatTextView wallpaperTitleTV;

    /**
     * Thirteen views arrive by position. The ten AppCompatTextView arguments share one type, so
     * swapping two of them still compiles and binds the wrong view without any error.
     */
    public WelroLixSetAsBinding(@NonNull LinearLayout rootView, @NonNull CardView adLayout, @NonNull AppCompatTextView chargeApplyTV, @NonNull AppCompatTextView chargeIndexTV, @NonNull AppCompatTextView chargeTitleTV, @NonNull AppCompatTextView floatWindowCtaTV, @NonNull AppCompatTextView permissionBodyTV, @NonNull AppCompatTextView permissionIndexTV, @NonNull AppCompatTextView permissionTitleTV, @NonNull View touchView, @NonNull AppCompatTextView wallpaperApplyTV, @NonNull AppCompatTextView wallpaperIndexTV, @NonNull AppCompatTextView wallpaperTitleTV) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.chargeApplyTV = chargeApplyTV;
        this.chargeIndexTV = chargeIndexTV;
        this.chargeTitleTV = chargeTitleTV;
        this.floatWindowCtaTV = floatWindowCtaTV;
        this.permissionBodyTV = permissionBodyTV;
        this.permissionIndexTV = permissionIndexTV;
        this.permissionTitleTV = permissionTitleTV;
        this.touchView = touchView;
        this.wallpaperApplyTV = wallpaperApplyTV;
        this.wallpaperIndexTV = wallpaperIndexTV;
        this.wallpaperTitleTV = wallpaperTitleTV;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the LinearLayout root, which is the view a caller adds to its container.
        return this.rootView;
    }
}
