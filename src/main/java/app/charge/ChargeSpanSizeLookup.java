/*
 * Sizes grid cells for the charge detail list: a WelroLixItem takes one column, and any other item
 * spans the full spanCount. With spanCount 3, three WelroLixItem cells share a row while any other
 * item takes a row alone.
 */
package app.charge;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.data.model.charge.WelroLixItem;
import com.bralerix.ui.detail.charge.ChargeDetailActivity;

public final class ChargeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ChargeDetailActivity activity;

    public final int spanCount;

    public ChargeSpanSizeLookup(ChargeDetailActivity activity, int spanCount) {
        this.activity = activity;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int position) {
        Object item = activity.listAdapter.getItem(position);
        if (item instanceof WelroLixItem) {
            return 1;
        } else {
            return spanCount;
        }
    }
}
