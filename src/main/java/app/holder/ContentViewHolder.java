/*
 * Caches the views of one content card: the category frame, cover image, text and container are
 * each looked up once in the constructor. Their resource ids come from more than one generated R
 * class.
 */
package app.holder;

import utils.DensityUtils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mbridge.msdk.R;

public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_CONTENT = 0;
    public FrameLayout categoryContent;
    public View container;
    /**
     * Field initializers run after super(itemView) returns, so itemView is already set when gap is
     * computed as 4dp in pixels.
     */
    public int gap = DensityUtils.dpToPx(itemView.getContext(), 4f);
    public ImageView cover;
    public TextView content;

    public ContentViewHolder(View itemView) {
        super(itemView);
        int padding = DensityUtils.dpToPx(itemView.getContext(), 12f);
        int margin = DensityUtils.dpToPx(itemView.getContext(), 8f);
        int checkedColor = ContextCompat.getColor(itemView.getContext(), R.color.white);
        categoryContent = itemView.findViewById(com.ikeyboard.theme.blue.paris.butterfly.R.id.fl_category_content);
        cover = itemView.findViewById(com.ikeyboard.theme.blue.paris.butterfly.R.id.cover);
        content = itemView.findViewById(com.applovin.sdk.R.id.content);
        container = itemView.findViewById(com.ikeyboard.theme.blue.paris.butterfly.R.id.container);
    }
}
