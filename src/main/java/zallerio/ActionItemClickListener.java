/*
 * Click handling for ZalleRioAdapter rows, with the row kind picked by caseId. For case 0 the
 * click hands the view's context to the action item, which does the work.
 */
package zallerio;

import android.view.View;

import com.bralerix.zallerio.model.ZalleRioActionItem;

import holder.CoolFontViewHolder;

/** Merged click listener of ZalleRioAdapter's rows. Case 0: an action row runs its action. */
public final class ActionItemClickListener implements View.OnClickListener {
    public final ZalleRioAdapter adapter;
    public final ZalleRioActionItem item;
    public final CoolFontViewHolder holder;
    public final int caseId;

    public ActionItemClickListener(ZalleRioAdapter adapter, ZalleRioActionItem item, CoolFontViewHolder holder, int caseId) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        // Only caseId 0 does anything; any other value makes the click do nothing.
        switch (caseId) {
            case 0:
                item.onClick(view.getContext());
                return;
            default:
        }
    }
}
