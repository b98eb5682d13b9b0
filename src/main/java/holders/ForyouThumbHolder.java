/*
 * Finds the card's cover image view and reads the corner radius once, when the holder is built, so
 * each bind reuses both.
 */
package holders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.paris.butterfly.R;

/**
 * A for-you card (item_theme_thumb): the cover image, drawn with rounded corners.
 */
public final class ForyouThumbHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final int cornerRadius;

    public ForyouThumbHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.image_view);
        // getDimensionPixelSize rounds the dimension to whole pixels, the unit a pixel radius
        // needs.
        cornerRadius = itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
    }
}
