package groupheader;

import android.view.View;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

/** A group's title row in an expandable list. */
public class GroupHeaderHolder extends AbstractExpandableItemViewHolder {
    public final TextView title;

    public GroupHeaderHolder(TextView itemView) {
        super(itemView);
        this.title = itemView;
    }
}
