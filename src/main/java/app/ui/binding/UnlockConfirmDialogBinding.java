/*
 * Inflates the wallpaper_dialog_unlock_confirm layout and checks that eight required child ids
 * exist, then wraps the views in typed final fields. The inflate overload without an attach flag
 * looks each id up in a fixed order and stops at the first one it cannot find, throwing with that
 * id's resource name. Three fields are second names for views already held under other names. The
 * overload with an attach flag builds the binding first and adds the root to the parent only
 * afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.blue.paris.butterfly.R;

public final class UnlockConfirmDialogBinding implements ViewBinding {
    /**
     * The dialog root, and the object returned by getRoot. inflate casts the inflated view to
     * ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View actionGroup;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final AppCompatImageView step1Icon;

    @NonNull
    public final LinearLayout unlockLayout;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final AppCompatTextView step1Text;

    @NonNull
    public final View touchView;
    // Layout-id names of the same views (ivStep1Finish, llUnlock); applyButton is the step text.
    @NonNull
    public final AppCompatImageView ivStep1Finish;
    @NonNull
    public final LinearLayout llUnlock;
    @NonNull
    public final AppCompatTextView applyButton;

    /**
     * The constructor takes only the eight distinct views. The three alias fields are filled from
     * those arguments, so callers never pass them separately.
     */
    public UnlockConfirmDialogBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull View actionGroup,
        @NonNull FrameLayout adContainer,
        @NonNull AppCompatImageView step1Icon,
        @NonNull LinearLayout unlockLayout,
        @NonNull ProgressBar loadingBar,
        @NonNull AppCompatTextView step1Text,
        @NonNull View touchView
    ) {
        this.rootLayout = rootLayout;
        this.actionGroup = actionGroup;
        this.adContainer = adContainer;
        this.step1Icon = step1Icon;
        this.unlockLayout = unlockLayout;
        this.loadingBar = loadingBar;
        this.step1Text = step1Text;
        this.touchView = touchView;
        // Each alias is assigned from an argument rather than a new lookup, so ivStep1Finish is
        // step1Icon, llUnlock is unlockLayout and applyButton is step1Text.
        this.ivStep1Finish = step1Icon;
        this.llUnlock = unlockLayout;
        this.applyButton = step1Text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Passes parent to LayoutInflater.inflate with attachToRoot false, so the root gets layout
     * params suited to parent but is not added to it. parent may be null, in which case no such
     * params are generated.
     */
    @NonNull
    public static UnlockConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.wallpaper_dialog_unlock_confirm, parent, false);
        // Updated before every lookup so that, on leaving the block early, it holds the id of the
        // view that was not found. For example, if llUnlock is absent, the lookups for
        // actionGroup, adContainer and ivStep1Finish succeed, id is then R.id.llUnlock, and that
        // name goes into the exception.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with break
        // missingId. The only normal exit is the return at its end.
        missingId: {
            id = R.id.actionGroup;
            View actionGroup = ViewBindings.findChildViewById(rootView, id);
            if (actionGroup == null) {
                break missingId;
            }
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.ivStep1Finish;
            AppCompatImageView step1Icon = ViewBindings.findChildViewById(rootView, id);
            if (step1Icon == null) {
                break missingId;
            }
            id = R.id.llUnlock;
            LinearLayout unlockLayout = ViewBindings.findChildViewById(rootView, id);
            if (unlockLayout == null) {
                break missingId;
            }
            id = R.id.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }
            // Looked up as R.id.step1 but stored as step1Text, and later aliased as applyButton.
            // The id name and both field names refer to the one view.
            id = R.id.step1;
            AppCompatTextView step1Text = ViewBindings.findChildViewById(rootView, id);
            if (step1Text == null) {
                break missingId;
            }
            id = R.id.touchView;
            View touchView = ViewBindings.findChildViewById(rootView, id);
            if (touchView == null) {
                break missingId;
            }
            // Required by the layout but not kept as a field.
            id = R.id.tvThemeName;
            AppCompatTextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
            if (tvThemeName == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null. tvThemeName is checked but
            // not passed on, so it has no field.
            return new UnlockConfirmDialogBinding((ConstraintLayout) rootView, actionGroup,
                    adContainer, step1Icon, unlockLayout, loadingBar, step1Text, touchView);
        }
        // getResourceName gives the full resource name of the failed id, package included, so the
        // message shows which view was absent rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** As inflate(inflater, parent), then adds the root to parent when attachToParent. */
    @NonNull
    public static UnlockConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The binding is fully built and checked before any attach, so a missing view throws
        // without the root ever being added to parent. If attachToParent is true but parent is
        // null, the add is skipped and the unattached binding is returned.
        UnlockConfirmDialogBinding binding = inflate(inflater, parent);
        if (attachToParent && parent != null) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
