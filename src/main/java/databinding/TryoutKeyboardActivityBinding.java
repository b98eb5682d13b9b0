/*
 * Holds the views of a tryout screen: a ConstraintLayout root, the keyboard preview, an edit text
 * to type into, a toolbar, a list and several frame containers. It extends TryoutBinding, which
 * receives the preview frame. Code written against TryoutBinding can therefore reach that frame,
 * while getRoot returns the outer root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.TryoutBinding;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.ui.tryout.TryToolBarLayout;

/** View binding of the layout: the root and the views the code reads, by id. */
public final class TryoutKeyboardActivityBinding extends TryoutBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final KeyboardPreviewView keyboardContainer;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final AppCompatImageView bgIV;
    @NonNull
    public final AppCompatEditText etKeyboardTry;
    @NonNull
    public final FrameLayout flActivate;
    /**
     * inputView is held as a plain View, so code using it gets no narrower type from this binding.
     */
    @NonNull
    public final View inputView;
    @NonNull
    public final RecyclerView recyclerList;
    /**
     * This field is kept apart from rootView, and getRoot returns rootView, not this field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout stripeView;
    @NonNull
    public final TryToolBarLayout toolBar;
    @NonNull
    public final AppCompatTextView tvActivate;

    /**
     * flPreview is not stored in a field of this class; it goes only to the TryoutBinding
     * constructor, so the preview frame is reached through the superclass.
     */
    public TryoutKeyboardActivityBinding(@NonNull ConstraintLayout rootView, @NonNull KeyboardPreviewView keyboardContainer, @NonNull FrameLayout adContainer, @NonNull AppCompatImageView bgIV, @NonNull AppCompatEditText etKeyboardTry, @NonNull FrameLayout flActivate, @NonNull FrameLayout flPreview, @NonNull View inputView, @NonNull RecyclerView recyclerList, @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout stripeView, @NonNull TryToolBarLayout toolBar, @NonNull AppCompatTextView tvActivate) {
        super(flPreview);
        this.rootView = rootView;
        this.keyboardContainer = keyboardContainer;
        this.adContainer = adContainer;
        this.bgIV = bgIV;
        this.etKeyboardTry = etKeyboardTry;
        this.flActivate = flActivate;
        this.inputView = inputView;
        this.recyclerList = recyclerList;
        this.rootLayout = rootLayout;
        this.stripeView = stripeView;
        this.toolBar = toolBar;
        this.tvActivate = tvActivate;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
