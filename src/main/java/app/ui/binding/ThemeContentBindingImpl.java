/*
 * Maps the three theme content states to views. Each setter stores its value, sets a dirty bit and
 * requests a rebind, and executeBindings applies only the states whose bits are set. The
 * constructor finds twelve views by id and hands them to the base in constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ikeyboard.theme.blue.paris.butterfly.R;

/**
 * The generated-style binding of activity_theme_content: finds the views by id and writes the
 * bound states: the size note shows until the theme is downloaded, the button takes no taps while
 * a download is pending, and the info row hides while loading.
 */
public final class ThemeContentBindingImpl extends ThemeContentBinding {
    /**
     * Bit 1 is downloaded, 2 is pending and 4 is loading. The value -1 marks all of them, so the
     * first pass applies every state, including the false defaults.
     */
    private long dirtyFlags = -1L;

    public ThemeContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.headerView),
                (ImageView) root.findViewById(R.id.ivPreview),
                root.findViewById(R.id.designerView),
                (ImageView) root.findViewById(R.id.ivAvatar),
                (TextView) root.findViewById(R.id.designerName),
                root.findViewById(R.id.infoView),
                (TextView) root.findViewById(R.id.downloadSizeText),
                root.findViewById(R.id.footerView),
                root.findViewById(R.id.buttonLayout),
                root.findViewById(R.id.downloadView),
                root.findViewById(R.id.progressView),
                root.findViewById(R.id.actionView));
        root.setTag(null);
        invalidateAll();
    }

    @Override
    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
        markDirty(1L);
    }

    @Override
    public void setPending(boolean pending) {
        this.pending = pending;
        markDirty(2L);
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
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
        long flags;
        // Taking and clearing the flags under the lock means a setter that races with this pass
        // leaves its bit for the next pass rather than losing it.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // For example, setPending(true) and setLoading(true) before one rebind give flags 6: the
        // button row is disabled and the info row turns invisible, while the size text is left as
        // it was.
        if ((flags & 1L) != 0L) {
            this.downloadSizeText.setVisibility(this.downloaded ? View.GONE : View.VISIBLE);
        }
        if ((flags & 2L) != 0L) {
            this.buttonLayout.setEnabled(!this.pending);
        }
        if ((flags & 4L) != 0L) {
            // INVISIBLE rather than GONE keeps the info row's space, so the layout does not shift
            // while loading.
            this.infoView.setVisibility(this.loading ? View.INVISIBLE : View.VISIBLE);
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
        // No observable fields are registered, so a change callback never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
