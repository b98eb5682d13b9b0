/*
 * Shows one centered text cell per string in items. The list is held rather than copied, so a
 * caller's changes appear after a notify call on this adapter.
 */
package gallery;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The text faces of a group, one cell each. */
public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<String> items;

    public GalleryAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is built with the stored context, not the parent's.
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        // The cell fills its column's width, and its height wraps the text.
        text.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
