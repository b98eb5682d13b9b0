/*
 * RecyclerView adapter for a page's grid. The owning ItemListFragment writes the public items list
 * and editMode and then calls notifyDataSetChanged. Binding shows each Item's title and image, and
 * the delete button, shown only in edit mode, passes the item's data to page.deleteItem.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the items of a "My" page: an image (url, file or resource) and a title each; in edit
 * mode each shows a delete button that hands the item back to its page.
 */
public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.Holder> {
    /**
     * The field is final, so the page refills this same list in place, and both binding and
     * getItemCount read from it.
     */
    public final ArrayList<Item> items = new ArrayList<>();
    public final ItemListFragment page;
    public boolean editMode;

    public ItemListAdapter(ItemListFragment page) {
        this.page = page;
    }

    /** One entry: what to show, and the object the page deletes. */
    public static final class Item {
        public final String title;
        public final Object image;
        /**
         * The adapter never reads this value; it only passes it to page.deleteItem.
         */
        public final Object data;

        public Item(String title, Object image, Object data) {
            this.title = title;
            this.image = image;
            this.data = data;
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final View deleteButton;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_view);
            title = itemView.findViewById(R.id.item_local_title);
            deleteButton = itemView.findViewById(R.id.delete_button_action);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Item item = items.get(position);
        holder.title.setText(item.title);
        // A null image skips Glide and sets the default drawable directly. Any other value (url,
        // file or resource id) goes to Glide, with the same drawable as the placeholder.
        if (item.image == null) {
            holder.image.setImageResource(R.drawable.sound_item_img);
        } else {
            Glide.with(holder.image).load(item.image).placeholder(R.drawable.sound_item_img).into(holder.image);
        }
        holder.deleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The listener is set again on every bind, so a recycled holder deletes the item it now
        // shows, not the one bound before.
        holder.deleteButton.setOnClickListener(v -> page.deleteItem(item.data));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
