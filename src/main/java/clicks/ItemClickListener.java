package clicks;

import android.view.View;

import app.charge.list.WelroLixAdapter;

import com.bralerix.data.model.charge.WelroLixItem;

/**
 * Merged click listener of list rows; case 1 hands the tapped charge pack to the adapter's click
 * handler.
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
                ((WelroLixAdapter) target).onItemClick.invoke((WelroLixItem) item);
        }
    }
}
