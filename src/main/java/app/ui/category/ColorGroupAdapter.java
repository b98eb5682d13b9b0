/*
 * Backs the horizontal list inside a color-group row. CategoryAdapter replaces its items with a
 * container's groups, and each bind shows one group's cover and name and attaches a
 * ColorGroupClickListener that reads this adapter's context and source.
 */
package app.ui.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.ui.store.category.model.ColorGroup;

import app.holder.CoverViewHolder;

import java.util.ArrayList;

public final class ColorGroupAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Holds only ColorGroup objects, as onBindViewHolder casts each one; CategoryAdapter clears
     * and refills it and then calls notifyDataSetChanged.
     */
    public ArrayList items;
    public String source;

    public ColorGroupAdapter(Context context, String source) {
        this.context = context;
        this.source = source;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CoverViewHolder coverViewHolder = (CoverViewHolder) viewHolder;
        ColorGroup colorGroup = (ColorGroup) this.items.get(i);
        getItemCount();
        ColorGroupClickListener colorGroupClickListener = new ColorGroupClickListener(this, colorGroup, coverViewHolder);
        ((RequestBuilder) Glide.with(coverViewHolder.itemView.getContext().getApplicationContext()).load(colorGroup.getCover())
                .placeholder(R.drawable.categoty_default_color_circle)).into(coverViewHolder.cover);
        coverViewHolder.name.setText(colorGroup.getName());
        coverViewHolder.itemView.setOnClickListener(colorGroupClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // There is a single row kind, so the view type is ignored.
        View view = this.inflater.inflate(R.layout.item_colorgroup, viewGroup, false);
        return new CoverViewHolder(view);
    }
}
