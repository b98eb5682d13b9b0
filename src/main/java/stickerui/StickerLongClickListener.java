/*
 * Shows a larger preview of a sticker on long press, through the adapter's tracker when that
 * tracker is a ClickHandler.
 */
package stickerui;

import android.view.View;

import com.bralerix.inputmethod.keyboard.StickerAdapter;

import actions.ClickHandler;

/** A long press on a sticker shows it larger, through the adapter's tracker. */
public final class StickerLongClickListener implements View.OnLongClickListener {
    public final StickerAdapter adapter;
    public final String path;
    public final int position;

    public StickerLongClickListener(StickerAdapter adapter, String path, int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false when there is no handler or no path leaves the long press unconsumed, so
        // the view's other handling can still run.
        if (adapter.tracker instanceof ClickHandler && path != null) {
            ((ClickHandler) adapter.tracker).showPreview(view, path);
            return true;
        }
        return false;
    }
}
