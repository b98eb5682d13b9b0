/*
 * Sizes grid cells for the charge list by asking the fragment's adapter for the item at each
 * position.
 */
package charge;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.data.model.charge.WelroLixItem;

public final class ChargeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ChargeFragment owner;
    public final int spanCount;

    public ChargeSpanSizeLookup(ChargeFragment owner, int count) {
        this.owner = owner;
        spanCount = count;
    }

    @Override
    public final int getSpanSize(int position) {
        // With a spanCount of 3, three WelroLixItem cells share a row, while any other item,
        // including a null, fills a row alone.
        Object item = owner.adapter.getItem(position);
        // pack items take a single span, everything else the full row
        return item instanceof WelroLixItem ?
            1 :
            spanCount;
    }
}
