package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A banner row of the for-you list (item_foryou_banner).
 */
public final class ForyouBannerHolder extends RecyclerView.ViewHolder {
    public ForyouBannerHolder(View itemView) {
        super(itemView);
    }
}
