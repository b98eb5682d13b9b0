package listeners;

import android.view.View;

import app.charge.manager.WelroLixViewHolder;

import com.bralerix.data.model.charge.WelroLixItem;

/**
 * Merged click listener of history cards; case 2 is the delete icon, which hands the pack to the
 * holder's click callback (the adapter's delete handler).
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
    public final void onClick(View view) {
        switch (caseId) {
            default:
                ((WelroLixViewHolder) target).onItemClick.invoke((WelroLixItem) item);
        }
    }
}
