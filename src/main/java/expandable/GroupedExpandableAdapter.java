/*
 * Builds an expandable list whose group rows are plain titled text views. Which groups appear, and
 * in what order, comes from groupTypes, each value an index into the groups title array.
 * Subclasses supply child rows through createChildHolder and bindChild. Group ids come from the
 * type, and taps never expand or collapse a group.
 */
package expandable;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

import java.util.ArrayList;

import groupheader.GroupHeaderHolder;

/**
 * Expandable list whose groups are the types in groupTypes (an index into the titles); the
 * subclass gives each group's children. Groups are titled rows and cannot be collapsed by a tap.
 */
public abstract class GroupedExpandableAdapter<G extends RecyclerView.ViewHolder, C extends RecyclerView.ViewHolder>
        extends AbstractExpandableItemAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> {
    public final String[] groups;
    /**
     * Each value indexes into groups. The subclass fills this list, and its size is the group
     * count.
     */
    public final ArrayList<Integer> groupTypes = new ArrayList<>();

    public GroupedExpandableAdapter(String[] groups) {
        this.groups = groups;
    }

    public final int getGroupType(int groupPosition) {
        // A position past the end yields -1 rather than throwing.
        return groupPosition < groupTypes.size() ? groupTypes.get(groupPosition) : -1;
    }

    public abstract RecyclerView.ViewHolder createChildHolder(ViewGroup parent);

    public abstract void bindChild(RecyclerView.ViewHolder holder, int groupPosition, int childPosition);

    @Override
    public int getGroupCount() {
        return groupTypes.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id is the group's type, so it stays the same when groups are reordered, as long as
        // each type appears only once.
        return getGroupType(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is only its position, so ids are unique within a group, not across groups.
        return childPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        TextView title = new TextView(parent.getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 16dp is converted to pixels. At density 2.0 this gives 32px of side padding and 16px
        // above and below.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding / 2, padding, padding / 2);
        title.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GroupHeaderHolder(title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createChildHolder(parent);
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int viewType) {
        ((GroupHeaderHolder) holder).title.setText(groups[getGroupType(groupPosition)]);
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int viewType) {
        bindChild(holder, groupPosition, childPosition);
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Returning false for every tap means a group stays in whatever expanded state the code
        // has set.
        return false;
    }
}
