package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds thirteen views under a ConstraintLayout root: the root itself, one container, five icons,
 * four texts and two progress bars.
 */
public final class ThemeItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final ProgressBar firstProgress;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final ProgressBar secondProgress;

    @NonNull
    public final AppCompatImageView fourthIcon;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatImageView fifthIcon;

    @NonNull
    public final AppCompatTextView fourthText;

    /**
     * The parameter list repeats types: five AppCompatImageViews, four AppCompatTextViews and two
     * ProgressBars. A reordered call still compiles but binds views to the wrong fields.
     */
    public ThemeItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout adContainer,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatImageView thirdIcon,
            @NonNull ProgressBar firstProgress,
            @NonNull AppCompatTextView secondText,
            @NonNull ProgressBar secondProgress,
            @NonNull AppCompatImageView fourthIcon,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatImageView fifthIcon,
            @NonNull AppCompatTextView fourthText) {
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.firstIcon = firstIcon;
        this.firstText = firstText;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstProgress = firstProgress;
        this.secondText = secondText;
        this.secondProgress = secondProgress;
        this.fourthIcon = fourthIcon;
        this.thirdText = thirdText;
        this.fifthIcon = fifthIcon;
        this.fourthText = fourthText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
