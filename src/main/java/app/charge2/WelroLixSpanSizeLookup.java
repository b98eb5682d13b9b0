package app.charge2;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.charge.WelroLixItem;
import com.bralerix.ui.result.WelroLixResultActivity;

/**
 * Gives each charge result cell its width in the grid. A WelroLixItem takes one span, and every
 * other item fills the full row.
 */
public final class WelroLixSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final WelroLixResultActivity activity;

    public final int spanCount;

    public WelroLixSpanSizeLookup(WelroLixResultActivity activity, int spanCount) {
        this.activity = activity;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        // The item is read through the activity's adapter, so position must be valid for that
        // adapter.
        Item item = activity.adapter.getItem(position);
        if (item instanceof WelroLixItem) {
            return 1;
        } else {
            return spanCount;
        }
    }
}
