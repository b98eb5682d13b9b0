/*
 * Turns four values (text, progress, visibility, click listener) into updates on the
 * EmoticonBinding views. Each setter stores its value in the parent's field, sets one dirty bit
 * under the object lock, notifies property observers and requests a rebind. executeBindings then
 * takes and clears the bits and touches only the views whose bits are set. The constructor gets
 * its views from mapBindings, passes them up, clears their tags and ends with invalidateAll so the
 * first pass applies everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.paris.butterfly.R;

public final class EmoticonDetailBinding extends EmoticonBinding {

    /**
     * Maps layout ids to slots in the mapBindings array; the static block fills it at class load,
     * before any constructor reads it.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final ProgressBar progressBar2;
    // Bits: 1 progress, 2 click listener, 4 visibility, 8 text, 16 full rebind.
    public long dirtyFlags = -1L;

    public EmoticonDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot array size, one above the highest slot used, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, (ViewDataBinding.IncludedLayouts)null, viewIds));
    }

    private EmoticonDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // By id, slot 12 (iv_download_complete) becomes previewIcon, 16 (iv_emoticon_icon) becomes
        // likeIcon, 17 (tv_emoticon_name) becomes stateText and 10 (tv_emoticon_added) becomes
        // tagText. Slots 1 to 8 have no viewIds entry and are found through layout tags.
        super(bindingComponent, root, (FrameLayout)bindings[19], (AppCompatImageView)bindings[12], (AppCompatImageView)bindings[1],
                (AppCompatImageView)bindings[16], (AppCompatImageView)bindings[2], (ProgressBar)bindings[5],
                (RecyclerView)bindings[15], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[4],
                (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[17],
                (View)bindings[9], (View)bindings[13], (View)bindings[14], (View)bindings[18]);
        this.shareIcon.setTag((Object)null);
        this.addIcon.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.contentGroup = (Group)bindings[7];
        this.contentGroup.setTag((Object)null);
        this.progressBar2 = (ProgressBar)bindings[8];
        this.progressBar2.setTag((Object)null);
        this.progressBar.setTag((Object)null);
        this.nameText.setTag((Object)null);
        this.addedText.setTag((Object)null);
        this.detailText.setTag((Object)null);
        this.setRootTag(root);
        // Comes last because the rebind it requests reads the fields assigned above.
        this.invalidateAll();
    }

    @Override
    public void setText(@Nullable String text) {
        super.text = text;
        synchronized(this) {
            // The lock keeps this bit from being lost if executeBindings is swapping dirtyFlags
            // out at the same moment; 2 is the text id also used by setVariable.
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setProgress(int progress) {
        super.progress = progress;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        super.visible = visible;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        super.clickListener = listener;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a setter that runs while the views
            // are being updated sets a fresh bit that the next pass handles.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int progressX = super.progress;
        View.OnClickListener listener = super.clickListener;
        boolean isVisible = super.visible;
        String textValue = super.text;
        int visibility = 0;
        // 20 is visibility bit 4 plus bit 16. visibility becomes 0 (View.VISIBLE) or 8
        // (View.GONE), so setVisible(false) hides contentGroup and progressBar2 below.
        if ((flags & 20L) != 0L) {
            long dynamicVisibility = isVisible ? 64L : 32L;
            if ((flags & 20L) != 0L) {
                flags |= dynamicVisibility;
            }

            visibility = isVisible ? 0 : 8;
        }

        long textFlags = flags & 24L;
        // 18 is click bit 2 plus bit 16; the same listener, or null, goes to all four views.
        if ((18L & flags) != 0L) {
            this.shareIcon.setOnClickListener(listener);
            this.addIcon.setOnClickListener(listener);
            this.addedText.setOnClickListener(listener);
            this.detailText.setOnClickListener(listener);
        }

        if ((flags & 20L) != 0L) {
            this.contentGroup.setVisibility(visibility);
            this.progressBar2.setVisibility(visibility);
        }

        // 17 is progress bit 1 plus bit 16; only progressBar receives the value.
        if ((flags & 17L) != 0L) {
            this.progressBar.setProgress(progressX);
        }

        // textFlags holds bit 8 or bit 16, so nameText is written on a text change or on a full
        // rebind.
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(this.nameText, textValue);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, which is enough because every mask in executeBindings
            // includes bit 16.
            this.dirtyFlags = 16L;
        }

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids match the ones the setters pass to notifyPropertyChanged, and an unknown id
        // returns false. Values for ids 3 and 5 must be non-null because they are unboxed.
        if (3 == variableId) {
            this.setProgress((Integer)variable);
        } else if (7 == variableId) {
            this.setOnClickListener((View.OnClickListener)variable);
        } else if (5 == variableId) {
            this.setVisible((Boolean)variable);
        } else {
            if (2 != variableId) {
                return false;
            }

            this.setText((String)variable);
        }

        return true;
    }

    static {
        viewIds.put(R.id.view_action_divider, 9);
        viewIds.put(R.id.tv_emoticon_added, 10);
        viewIds.put(R.id.sv_content_container, 11);
        viewIds.put(R.id.iv_download_complete, 12);
        viewIds.put(R.id.view_emoticon_content_bg, 13);
        viewIds.put(R.id.view_emoticon_content_placeholder, 14);
        viewIds.put(R.id.rv_emoticon_content, 15);
        viewIds.put(R.id.iv_emoticon_icon, 16);
        viewIds.put(R.id.tv_emoticon_name, 17);
        viewIds.put(R.id.view_emoticon_name_placeholder, 18);
        viewIds.put(com.applovin.mediation.adapters.facebook.R.id.ad_container, 19);
    }
}
