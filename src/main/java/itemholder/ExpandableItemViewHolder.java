package itemholder;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

/** A child row of an expandable list. */
public class ExpandableItemViewHolder extends AbstractExpandableItemViewHolder {

    public ExpandableItemViewHolder(View itemView) {
        super(itemView);
    }
}
