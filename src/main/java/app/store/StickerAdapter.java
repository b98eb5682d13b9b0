/*
 * Keeps two independent pieces of state: the listed groups, filled through clear and addAll, and
 * the keys of the local groups, filled through setGroups and patched by updateGroup and
 * removeGroup. Binding checks each row's key against that set to pick the label, and the tap hands
 * the same flag to BaseStickerFragment.openGroup. Rows are built in code from a 56 dp icon, a name
 * that takes the remaining width, and a state label.
 */
package app.store;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.Sticker2;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The store's list of sticker groups: icon, name and whether the group is already among the local
 * groups. A tap opens the group's detail.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.GroupHolder> {
    public final Context context;
    public final BaseStickerFragment fragment;
    /**
     * Store order of the groups; indexes here are adapter positions.
     */
    public final List<Sticker2.StickerGroup> items = new ArrayList<>();
    /** Keys of the groups the user has added. */
    public final Set<String> localKeys = new HashSet<>();

    public StickerAdapter(Context context, BaseStickerFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<Sticker2.StickerGroup> groups) {
        // Appends without any notify call, so new rows only show once the list is told of the
        // change elsewhere.
        items.addAll(groups);
    }

    public int getDataCount() {
        return items.size();
    }

    /** The local groups: the listed ones among them show as added. */
    public void setGroups(List<Sticker2.StickerGroup> groups) {
        // Replaces the set rather than merging into it, so groups missing from the new list show
        // as not added.
        localKeys.clear();
        for (Sticker2.StickerGroup group : groups) {
            localKeys.add(group.key);
        }
        notifyDataSetChanged();
    }

    /** A group was added or changed: it shows as added, with its new content where listed. */
    public void updateGroup(Sticker2.StickerGroup group) {
        // The key is marked local even when the group isn't listed; only listed rows with that key
        // are replaced and redrawn.
        localKeys.add(group.key);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).key.equals(group.key)) {
                items.set(i, group);
                notifyItemChanged(i);
            }
        }
    }

    public void removeGroup(Sticker2.StickerGroup group) {
        localKeys.remove(group.key);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).key.equals(group.key)) {
                // The listed entry itself stays; only its label flips back to "add" on rebind.
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        Sticker2.StickerGroup group = items.get(position);
        // Worked out at bind time and captured by the click lambda, so a tap reports the state the
        // row showed.
        boolean added = localKeys.contains(group.key);
        holder.name.setText(group.name);
        holder.state.setText(added ? R.string.sticker_added : R.string.sticker_add);
        Glide.with(holder.icon).load(group.icon).placeholder(R.color.item_default_background).into(holder.icon);
        holder.itemView.setOnClickListener(v -> fragment.openGroup(group, added));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class GroupHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView state;

        GroupHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setId(R.id.sticker_group_item);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            // 56 dp converted to pixels, for example 168 px at density 3.0.
            int size = (int) (56 * context.getResources().getDisplayMetrics().density);
            icon = new ImageView(context);
            row.addView(icon, new LinearLayout.LayoutParams(size, size));
            name = new TextView(context);
            row.addView(name, new LinearLayout.LayoutParams(0, -2, 1f));
            state = new TextView(context);
            row.addView(state, new LinearLayout.LayoutParams(-2, -2));
        }
    }
}
