package pager;

import android.view.View;

import app.charge.list.WelroLixPagerAdapter;

import com.bralerix.data.model.charge.WelroLixItem;

/**
 * Merged click listener of the charge pack pager; case 1 hands the tapped pack to the adapter's
 * click handler.
 */
public final class PagerItemClickListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int caseId;

    public PagerItemClickListener(Object target, Object item, int caseId) {
        this.target = target;
        this.item = item;
        this.caseId = caseId;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            default:
                ((WelroLixPagerAdapter) target).onItemClick.invoke((WelroLixItem) item);
        }
    }
}
