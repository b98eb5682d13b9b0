/*
 * Keeps three bound values of the sticker content screen in the base binding's fields and pushes
 * them to views on the next rebind. Each setter stores its value, sets one bit in dirtyFlags and
 * asks for a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views whose bits were set. The constructor hands thirteen views to the base class by
 * position and keeps the progress bar and percent label itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.paris.butterfly.R;

/**
 * The generated-style binding of activity_sticker2_content: finds the views by id and writes the
 * bound states: the progress goes to the progress bar, the text to the percent label beside it,
 * and the download note hides once the group is downloaded.
 */
public final class Sticker2ContentBindingImpl extends Sticker2ContentBinding {
    private final ProgressBar progressBar;
    private final TextView percentText;
    /**
     * Bit 1 is downloaded, 2 is progress and 4 is text. Starting at -1 sets every bit, so the
     * first executeBindings writes all three views even if no setter has run.
     */
    private long dirtyFlags = -1L;

    public Sticker2ContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.fl_sticker2_content),
                (ImageView) root.findViewById(R.id.iv_sticker2_icon),
                (ImageView) root.findViewById(R.id.iv_sticker2_preview),
                (ImageView) root.findViewById(R.id.iv_sticker2_avatar),
                (TextView) root.findViewById(R.id.tv_sticker2_title),
                (TextView) root.findViewById(R.id.tv_sticker2_info),
                root.findViewById(R.id.v_sticker2_hint),
                root.findViewById(R.id.v_sticker2_status),
                (RecyclerView) root.findViewById(R.id.rv_sticker2_list),
                root.findViewById(R.id.ll_sticker2_button),
                root.findViewById(R.id.tv_sticker2_download),
                root.findViewById(R.id.fl_sticker2_progress),
                root.findViewById(R.id.btn_sticker2_action));
        this.progressBar = root.findViewById(R.id.pb_sticker2_progress);
        this.percentText = root.findViewById(R.id.tv_sticker2_percent);
        root.setTag(null);
        // Tags the root with this binding so the data binding library can find the binding again
        // from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
        markDirty(1L);
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        markDirty(2L);
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        markDirty(4L);
    }

    private void markDirty(long bit) {
        synchronized (this) {
            this.dirtyFlags |= bit;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A setter that runs on another
        // thread during the view updates sets its bit afresh, so its change is handled on the next
        // pass and is not wiped.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // For example, setProgress(40) then setText("40%") before one rebind leave flags at 6: the
        // bar moves to 40 and the label changes, while the download note keeps its visibility.
        if ((flags & 1L) != 0L) {
            this.downloadView.setVisibility(this.downloaded ? View.GONE : View.VISIBLE);
        }
        if ((flags & 2L) != 0L) {
            this.progressBar.setProgress(this.progress);
        }
        if ((flags & 4L) != 0L) {
            this.percentText.setText(this.text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
