/*
 * Holds the views of a theme item under one constraint layout: an ad frame, five image views, four
 * text views and two progress bars. The constructor stores the thirteen views it is given, then
 * points a second, and for some views a third, set of fields at the same objects, so several names
 * reach each view. No lookup happens here, so the caller must pass the views in the declared
 * order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

    // The same views under their layout ids and the names the observers read (text1 the
    // description, text2 the name, icon2 the icon, icon4 the preview, progress1 the loading bar).
    @NonNull
    public final AppCompatImageView closeIV;
    @NonNull
    public final AppCompatTextView descTV;
    @NonNull
    public final AppCompatImageView iconIV;
    @NonNull
    public final AppCompatImageView ivDownloadComplete;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final AppCompatTextView nameTV;
    @NonNull
    public final ProgressBar pbDownloadPercent;
    @NonNull
    public final AppCompatImageView promotionIV;
    @NonNull
    public final AppCompatTextView tvAction;
    @NonNull
    public final AppCompatImageView tvDownload;
    @NonNull
    public final AppCompatTextView tvDownloadPercent;
    @NonNull
    public final AppCompatImageView icon2;
    @NonNull
    public final AppCompatImageView icon4;
    @NonNull
    public final AppCompatTextView text1;
    @NonNull
    public final AppCompatTextView text2;
    @NonNull
    public final ProgressBar progress1;

    /**
     * Image views, text views and progress bars each appear more than once in the parameter list,
     * and the position of each argument decides which aliases name it, so reordering arguments
     * silently relabels the views.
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
        // The eleven layout-id fields follow the constructor's parameters from firstIcon to
        // fourthText, in order and one-to-one. For example, closeIV is firstIcon and
        // tvDownloadPercent is fourthText.
        this.closeIV = firstIcon;
        this.descTV = firstText;
        this.iconIV = secondIcon;
        this.ivDownloadComplete = thirdIcon;
        this.loadingBar = firstProgress;
        this.nameTV = secondText;
        this.pbDownloadPercent = secondProgress;
        this.promotionIV = fourthIcon;
        this.tvAction = thirdText;
        this.tvDownload = fifthIcon;
        this.tvDownloadPercent = fourthText;
        // The five short names add a third reference. text1, descTV and firstText are one view, so
        // a change made through any of them shows through the others, and the same holds for
        // icon2, icon4, text2 and progress1.
        this.icon2 = secondIcon;
        this.icon4 = fourthIcon;
        this.text1 = firstText;
        this.text2 = secondText;
        this.progress1 = firstProgress;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
