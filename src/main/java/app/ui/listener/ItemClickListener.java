package app.ui.listener;

import android.view.View;

import app.themelist.holder.ThemeItemViewHolder;

/**
 * Merged click listener of theme cards; case 3 hands the bound ThemeItem to the holder's click
 * callback.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int caseId;

    public ItemClickListener(Object target, Object item, int caseId) {
        this.target = target;
        this.item = item;
        this.caseId = caseId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onClick(View view) {
        switch (caseId) {
            default:
                ((ThemeItemViewHolder) target).onItemClick.invoke(item);
        }
    }
}
