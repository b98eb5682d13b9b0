/*
 * Abstract base for a data binding whose generated subclass supplies the views and implements the
 * four setters. Callers hold this type and push state through setProgress, setClickListener,
 * setDownloadMode and setTitle. setProgressText is the only method with a body, and it calls
 * setTitle. The public value fields are plain mutable fields declared here; none of the code here
 * writes them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of the key-sound detail screen (activity_sound_content). The generated subclass
 * passes the views by position and writes the bound values (progress, click listener, download
 * mode, title) in executeBindings. icon and thirdIcon are the same bound image; the download label
 * is the title.
 */
public abstract class SoundContentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final FrameLayout downloadLayout;
    @NonNull
    public final AppCompatImageView completeView;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final AppCompatImageView thirdIcon;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView enabledView;
    @NonNull
    public final AppCompatTextView secondTextButton;
    @NonNull
    public final AppCompatTextView firstTextButton;
    @NonNull
    public final View dividerView;

    /**
     * Declared non-final and public, so any caller can change these fields directly, apart from
     * the setters.
     */
    public int progress;
    @Nullable
    public View.OnClickListener clickListener;
    public boolean downloadMode;
    @Nullable
    public String title;

    protected SoundContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, FrameLayout adContainer, FrameLayout downloadLayout, AppCompatImageView completeView, AppCompatImageView firstIcon, AppCompatImageView coverImage, AppCompatImageView thirdIcon, AppCompatImageView secondIcon, ProgressBar progressBar, AppCompatTextView titleText, AppCompatTextView enabledView, AppCompatTextView secondTextButton, AppCompatTextView firstTextButton, View dividerView) {
        // The third argument tells ViewDataBinding how many observable fields the binding tracks;
        // with zero it tracks none, so values reach the views only through the setters.
        super(bindingComponent, root, 0);
        this.adContainer = adContainer;
        this.downloadLayout = downloadLayout;
        this.completeView = completeView;
        this.firstIcon = firstIcon;
        this.coverImage = coverImage;
        this.thirdIcon = thirdIcon;
        // No parameter exists for icon: it is given the same view as thirdIcon, so a change
        // through either field reaches one image.
        this.icon = thirdIcon;
        this.secondIcon = secondIcon;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.enabledView = enabledView;
        this.secondTextButton = secondTextButton;
        this.firstTextButton = firstTextButton;
        this.dividerView = dividerView;
    }

    /**
     * Each setter is left to the generated subclass; nothing here checks the range of progress or
     * whether title is null.
     */
    public abstract void setProgress(int progress);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setDownloadMode(boolean downloadMode);

    public abstract void setTitle(@Nullable String title);

    /** The download percentage, shown in the title label. */
    public void setProgressText(@Nullable String text) {
        // Because it calls setTitle, the percentage replaces any title set earlier, and a later
        // setTitle replaces the percentage in turn.
        setTitle(text);
    }
}
