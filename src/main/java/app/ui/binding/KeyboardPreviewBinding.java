/*
 * Keeps references to a keyboard preview view, an apply button and a frame inside a
 * ConstraintLayout, and returns that layout from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

public final class KeyboardPreviewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final KeyboardPreviewView preview;
    @NonNull
    public final RippleTextView applyButton;
    // Layout-id names of the same views.
    @NonNull
    public final KeyboardPreviewView keyboardContainer;
    @NonNull
    public final RippleTextView applyV;

    /**
     * container is the last parameter, after preview and applyButton.
     */
    public KeyboardPreviewBinding(@NonNull ConstraintLayout root, @NonNull KeyboardPreviewView preview, @NonNull RippleTextView applyButton, @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
        this.preview = preview;
        this.applyButton = applyButton;
        // keyboardContainer points at preview, not at the FrameLayout held in container, despite
        // the similar name.
        this.keyboardContainer = preview;
        this.applyV = applyButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
