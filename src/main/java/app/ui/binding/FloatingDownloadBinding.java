/*
 * Holds direct references to the views of one inflated layout, including a nested
 * MultiPanelBinding, and returns the ConstraintLayout from getRoot. Four views are also exposed
 * under a second field name, so code using either name works on the same view object.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bralerix.widget.RoundFrameLayout;

public final class FloatingDownloadBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final RoundFrameLayout frame;
    @NonNull
    public final View overlay;
    @NonNull
    public final AppCompatImageView completeIcon;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final MultiPanelBinding buttons;
    // The same views under the names the DIY-save screen reads.
    @NonNull
    public final AppCompatTextView tvDiyThemeSaveApply;
    @NonNull
    public final AppCompatTextView tvAdUnlock;
    @NonNull
    public final View bgAdView;
    @NonNull
    public final ProgressBar loadingIV;

    /**
     * Parameter order does not follow field order: loadingContainer comes second and overlay last.
     * Several parameters share a type, so a mix-up at the call site still compiles.
     */
    public FloatingDownloadBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout loadingContainer, @NonNull View divider, @NonNull FloatingActionButton fab, @NonNull AppCompatImageView completeIcon, @NonNull ProgressBar progress, @NonNull MultiPanelBinding buttons, @NonNull RoundFrameLayout frame, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView contentText, @NonNull View overlay) {
        this.root = root;
        this.loadingContainer = loadingContainer;
        this.divider = divider;
        this.fab = fab;
        this.completeIcon = completeIcon;
        this.progress = progress;
        this.buttons = buttons;
        this.frame = frame;
        this.titleText = titleText;
        this.contentText = contentText;
        this.overlay = overlay;
        // The aliases take the same parameter references, so text set through tvDiyThemeSaveApply
        // lands on titleText, and loadingIV is the progress bar itself.
        this.tvDiyThemeSaveApply = titleText;
        this.tvAdUnlock = contentText;
        this.bgAdView = overlay;
        this.loadingIV = progress;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
