/*
 * Keeps the cover image and name text of one list item; both are found once at construction, so
 * binding reuses them without further lookups.
 */
package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.paris.butterfly.R;

public final class CoverViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_COVER = 0;
    public ImageView cover;
    public TextView name;

    public CoverViewHolder(View itemView) {
        super(itemView);
        cover = itemView.findViewById(R.id.cover);
        name = itemView.findViewById(R.id.name);
    }
}
