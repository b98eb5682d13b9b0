/*
 * Feeds a RecyclerView with "for you" thumbnails, banner rows and an optional loading footer. View
 * type 1 is a ForyouThumb entry, 4 is any other entry, and 6 is the footer. The footer exists only
 * while hasFooter is true and sits after the last item. Thumbnails are loaded with Glide,
 * centre-cropped and rounded, and a tap hands the item and its bound position to
 * ForyouThumbClickListener. The footer's spinner plays while isLoading is true and is hidden
 * otherwise, as of its latest bind.
 */
package foryou;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.ui.store.foryou.model.ForyouThumb;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import holders.ForyouBannerHolder;
import holders.ForyouThumbHolder;

import java.util.ArrayList;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import manager.AppManager;

import transform.RoundedCornersTransform;

import com.bumptech.glide.load.Transformation;

public final class ForyouAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList items;
    public boolean isLoading = false;
    public boolean hasFooter = false;
    public View footerView;

    public ForyouAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = new ArrayList();
        AppManager.getInstance().init();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than 1, 4 or 6, and getItemViewType returns none
        // but those three.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                holder = new ForyouThumbHolder(inflater.inflate(R.layout.item_theme_thumb, parent, false));
                break;
            case 4:
                holder = new ForyouBannerHolder(inflater.inflate(R.layout.item_foryou_banner, parent, false));
                break;
            case 6:
                // footerView keeps the most recently inflated footer; each new footer holder
                // replaces it.
                footerView = inflater.inflate(R.layout.bottom_progress_bar, parent, false);
                return new BottomProgressHolder(footerView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        int itemType = getItemViewType(position);
        switch (itemType) {
            case 1:
                // Positions index items directly. The footer is always the last position, so a
                // position that reaches this case is always inside items.
                ForyouThumb thumb = (ForyouThumb) items.get(position);
                ForyouThumbHolder holder = (ForyouThumbHolder) viewHolder;
                // The listener holds the position from this bind, so the extra sent on click is
                // that value until the row is bound again.
                ForyouThumbClickListener clickListener = new ForyouThumbClickListener(this, thumb, position);
                RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(holder.itemView.getContext()).load(thumb.getCover())
                        .placeholder(R.drawable.promotion_theme_placeholder)).error(R.drawable.promotion_theme_placeholder);
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                Transformation[] transformations = new Transformation[2];
                transformations[0] = new CenterCrop();
                holder.itemView.getContext();
                int cornerRadius = holder.cornerRadius;
                // Crop runs before rounding so the corners are cut on the final cropped image,
                // using the radius stored in the holder.
                transformations[1] = new RoundedCornersTransform(cornerRadius);
                request.apply(options.transform(transformations)).into(holder.imageView);
                holder.itemView.setOnClickListener(clickListener);
                // Banner rows (type 4) have no case here, so they keep whatever their inflated
                // layout shows.
                break;
            case 6:
                // The instanceof check keeps a holder of another class from being cast when it is
                // bound as type 6.
                if (viewHolder instanceof BottomProgressHolder) {
                    if (isLoading) {
                        ((BottomProgressHolder) viewHolder).progressBar.setVisibility(View.VISIBLE);
                        ((BottomProgressHolder) viewHolder).progressBar.playAnimation();
                    } else {
                        ((BottomProgressHolder) viewHolder).progressBar.setVisibility(View.GONE);
                        ((BottomProgressHolder) viewHolder).progressBar.cancelAnimation();
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and also hides the footer.
        if (items == null) return 0;
        int extra = 0;
        if (hasFooter) {
            extra++;
        }
        return items.size() + extra;
    }

    @Override
    public int getItemViewType(int position) {
        int BOTTOM_PROGRESS_ITEM = 6;
        // With 5 items and hasFooter true the count is 6, so position 5 is the footer and
        // positions 0 to 4 read from items.
        if (hasFooter && position == getItemCount() - 1) {
            return BOTTOM_PROGRESS_ITEM;
        }
        Object item = items.get(position);
        int ITEM_FORYOU_THUMB_TYPE = 1;
        int ITEM_FORYOU_BANNER_TYPE = 4;
        if (item instanceof ForyouThumb) {
            return ITEM_FORYOU_THUMB_TYPE;
        }
        // Any entry that is not a ForyouThumb, null included, is treated as a banner.
        return ITEM_FORYOU_BANNER_TYPE;
    }

    public final class BottomProgressHolder extends RecyclerView.ViewHolder {
        public LottieAnimationView progressBar;

        public BottomProgressHolder(View itemView) {
            super(itemView);

            progressBar = (LottieAnimationView) itemView.findViewById(R.id.progress_bar_bottom);
        }
    }
}
