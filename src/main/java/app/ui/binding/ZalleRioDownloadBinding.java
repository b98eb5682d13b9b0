/*
 * Feeds its views to ZalleRioBinding and applies text, progress, visibility and a click listener
 * to them through the same dirty-bit cycle as EmoticonDetailBinding: setters store, mark and
 * request a rebind, and executeBindings consumes the marks. Its bit numbers differ from that
 * class's, so masks cannot be moved between the two unchanged. Construction maps 18 slots through
 * viewIds and layout tags, hands most of them to the parent, keeps slots 7 and 8 as its own fields
 * and finishes with invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ikeyboard.theme.blue.paris.butterfly.R;

public final class ZalleRioDownloadBinding extends ZalleRioBinding {

    /**
     * Slot table for mapBindings covering slots 9 to 17, filled once at class load.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final ProgressBar progressBar;
    // Bits: 1 text, 2 progress, 4 click listener, 8 visibility, 16 full rebind.
    public long dirtyFlags = -1L;

    public ZalleRioDownloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots, indexes 0 to 17, with ad_container at 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, (ViewDataBinding.IncludedLayouts)null, viewIds));
    }

    private ZalleRioDownloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout)bindings[17], (FrameLayout)bindings[12], (AppCompatImageView)bindings[1],
                (AppCompatImageView)bindings[2], (AppCompatImageView)bindings[13], (ProgressBar)bindings[5],
                (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[4], (TextView)bindings[16],
                (AppCompatTextView)bindings[3], (TextView)bindings[15], (AppCompatTextView)bindings[6],
                (View)bindings[9], (View)bindings[14]);
        this.shareIcon.setTag((Object)null);
        this.addIcon.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.contentGroup = (Group)bindings[7];
        this.contentGroup.setTag((Object)null);
        // This class's own progressBar (slot 8) is only shown or hidden by executeBindings;
        // progress numbers go to the inherited downloadProgressBar.
        this.progressBar = (ProgressBar)bindings[8];
        this.progressBar.setTag((Object)null);
        this.downloadProgressBar.setTag((Object)null);
        this.addedText.setTag((Object)null);
        this.detailText.setTag((Object)null);
        this.nameText.setTag((Object)null);
        this.setRootTag(root);
        // Runs last, so the rebind it requests reads fully assigned fields.
        this.invalidateAll();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            // Text uses bit 1 here, unlike bit 8 in EmoticonDetailBinding; the lock keeps the OR
            // from racing the swap in executeBindings.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // Taking and zeroing the flags together means a value set during this pass is handled
            // by the next one rather than dropped.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String textValue = this.text;
        int progressX = this.progress;
        View.OnClickListener listener = this.clickListener;
        boolean isVisible = this.visible;
        int visibility = 0;
        // 24 is visibility bit 8 plus bit 16. For example, visible true gives 0 (View.VISIBLE) and
        // false gives 8 (View.GONE).
        if ((flags & 24L) != 0L) {
            long dynamicVisibility = isVisible ? 64L : 32L;
            if ((flags & 24L) != 0L) {
                flags |= dynamicVisibility;
            }

            visibility = isVisible ? 0 : 8;
        }

        // 20 is click bit 4 plus bit 16; a null listener removes the previous one from all four
        // views.
        if ((20L & flags) != 0L) {
            this.shareIcon.setOnClickListener(listener);
            this.addIcon.setOnClickListener(listener);
            this.addedText.setOnClickListener(listener);
            this.detailText.setOnClickListener(listener);
        }

        if ((flags & 24L) != 0L) {
            this.contentGroup.setVisibility(visibility);
            this.progressBar.setVisibility(visibility);
        }

        // 18 is progress bit 2 plus bit 16, so a progress change alone skips the text and
        // visibility work.
        if ((18L & flags) != 0L) {
            this.downloadProgressBar.setProgress(progressX);
        }

        // 17 is text bit 1 plus bit 16; the text goes only to nameText.
        if ((flags & 17L) != 0L) {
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
            // Bit 16 alone triggers every branch in executeBindings because each mask includes it.
            this.dirtyFlags = 16L;
        }

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields that could change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Uses the same variable ids as EmoticonDetailBinding: 2 text, 3 progress, 7 listener, 5
        // visibility. Unknown ids return false, and ids 3 and 5 need non-null values for unboxing.
        if (2 == variableId) {
            this.setText((String)variable);
        } else if (3 == variableId) {
            this.setProgress((Integer)variable);
        } else if (7 == variableId) {
            this.setOnClickListener((View.OnClickListener)variable);
        } else {
            if (5 != variableId) {
                return false;
            }

            this.setVisible((Boolean)variable);
        }

        return true;
    }

    static {
        // Slot numbers must agree with the constructor's reads; for example, fl_download_mode at
        // 12 is passed to the parent as a FrameLayout.
        viewIds.put(R.id.view_action_divider, 9);
        viewIds.put(R.id.tv_cool_font_applied, 10);
        viewIds.put(R.id.sv_content_container, 11);
        viewIds.put(R.id.fl_download_mode, 12);
        viewIds.put(R.id.iv_download_complete, 13);
        viewIds.put(R.id.view_cool_font_content, 14);
        viewIds.put(R.id.tv_cool_font_title, 15);
        viewIds.put(R.id.tv_cool_font_content, 16);
        viewIds.put(com.applovin.mediation.adapters.facebook.R.id.ad_container, 17);
    }
}
