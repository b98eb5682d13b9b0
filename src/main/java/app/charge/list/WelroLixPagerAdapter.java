/*
 * Shows charge items in a pager that looks endless: the item count is the list size times 100, and
 * each position wraps onto the list with a modulo. Binding loads a thumbnail with Glide, lighter
 * on devices reporting low total memory, and starts the preview for the selected position.
 * selectPosition and onBindViewHolder share currentHolder and selectedPosition so a running
 * preview is hidden before another starts. The RecyclerView saved on attach lets selectPosition
 * find a bound holder, and detach clears that reference and the preview.
 */
package app.charge.list;

import android.content.Context;
import android.support.v4.media.InflateHelper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.screen.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.data.model.charge.WelroLixItem;
import com.bralerix.ui.main.charge.vh.WelroLixItemPagerViewHolder;
import com.bralerix.view.WelroLixLayout;

import app.ui.binding.CardWelroLixBinding;

import kotlin.jvm.functions.Function1;

import collections.ListUtils;

import kotlin.Unit;

import keyboard.KeyboardInfo;

import imageload.GlideDefaults;

import imagetransition.DefaultTransitions;

import java.util.ArrayList;

import pager.PagerItemClickListener;

public final class WelroLixPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holder whose preview is showing, or null when none has been started.
     */
    public WelroLixItemPagerViewHolder currentHolder;
    public final ArrayList<WelroLixItem> items = new ArrayList();
    public RecyclerView recyclerView;
    /**
     * Adapter position to preview; -1 means no selection.
     */
    public int selectedPosition = -1;
    public final Function1<WelroLixItem, Unit> onItemClick;

    @Override
    public final int getItemCount() {
        // Items repeat so the pager can keep scrolling around them.
        return this.items.size() * 100;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WelroLixItemPagerViewHolder holder = (WelroLixItemPagerViewHolder) viewHolder;
        TransitionOptions transition;
        int size = this.items.size();
        // Position wraps onto the list: with 3 items, position 7 binds index 1. An empty list
        // leaves item null and nothing is bound.
        WelroLixItem item = size == 0 ? null : (WelroLixItem) ListUtils.getOrNull(this.items, i % size);
        if (item != null) {
            holder.itemView.setOnClickListener(new PagerItemClickListener(this, item, 1));
            holder.packItem = item;
            Context context = holder.context;
            // Devices under 1000000000 by this measure skip Glide's memory cache and use the
            // transition from GlideDefaults instead of the default transition set.
            boolean lowMemory = KeyboardInfo.getTotalMemory(context) < 1000000000L;
            if (lowMemory) {
                transition = new com.bumptech.glide.GenericTransitionOptions<>();
                transition.transition(GlideDefaults.transitionFactory);
            } else {
                transition = DefaultTransitions.create();
            }
            ((RequestBuilder) ((RequestBuilder) Glide.with(holder.binding.imageView.getContext()).load(item.getThumbUrl()).placeholder(R.color.wallpaper_feed_placeholder)).transition(transition).skipMemoryCache(lowMemory)).into(holder.binding.imageView);
            View imageView = holder.binding.imageView;
            imageView.setVisibility(View.VISIBLE);
            // Covers a selection made before this position had a holder: selectPosition then found
            // nothing and left currentHolder null, so the first bind of the selected position
            // starts the preview.
            if (this.currentHolder == null && this.selectedPosition == i) {
                holder.showPreview();
                this.currentHolder = holder;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = InflateHelper.inflate(viewGroup, R.layout.charge_pack_pager_item, viewGroup, false);
        int id = R.id.welroLixLayout;
        // As in the list adapter, id follows the lookup that ran last so the exception names the
        // missing view.
        WelroLixLayout welroLixLayout = (WelroLixLayout) ViewBindings.findChildViewById(view, R.id.welroLixLayout);
        if (welroLixLayout != null) {
            id = com.applovin.mediation.adapters.google.R.id.imageView;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view,
                    com.applovin.mediation.adapters.google.R.id.imageView);
            if (imageView != null) {
                CardWelroLixBinding binding = new CardWelroLixBinding((CardView) view, welroLixLayout, imageView);
                // Scale is the item height times 0.5625 divided by ScreenUtils.baseWidth, in
                // float: a 320 px height and a base width of 1080 give 180 / 1080, about 0.167.
                welroLixLayout.setViewScale(viewGroup.getResources().getDimensionPixelSize(R.dimen.charge_pack_pager_item_height)
                        * 0.5625F / ScreenUtils.baseWidth);
                return new WelroLixItemPagerViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Dropping the reference makes later selectPosition calls find no holder; the running
        // preview is stopped so no detached holder keeps showing it.
        this.recyclerView = null;
        WelroLixItemPagerViewHolder welroLixItemPagerViewHolder = this.currentHolder;
        if (welroLixItemPagerViewHolder != null) {
            welroLixItemPagerViewHolder.hidePreview();
        }
        this.currentHolder = null;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        WelroLixItemPagerViewHolder holder = (WelroLixItemPagerViewHolder) viewHolder;
        super.onViewRecycled(holder);
        // release() is called on the layout each time before the holder is reused for another
        // position.
        holder.binding.welroLixLayout.release();
    }

    public final void selectPosition(int i) {
        this.selectedPosition = i;
        // The previous preview is hidden first; passing -1 stops there.
        WelroLixItemPagerViewHolder welroLixItemPagerViewHolder = this.currentHolder;
        if (welroLixItemPagerViewHolder != null) {
            welroLixItemPagerViewHolder.hidePreview();
        }
        if (i != -1) {
            WelroLixItemPagerViewHolder selectedHolder = null;
            RecyclerView recyclerView = this.recyclerView;
            // A position that is off screen or not yet laid out gives no holder; the preview then
            // starts later in onBindViewHolder.
            RecyclerView.ViewHolder foundHolder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(i);
            if (foundHolder instanceof WelroLixItemPagerViewHolder) {
                selectedHolder = (WelroLixItemPagerViewHolder) foundHolder;
            }
            this.currentHolder = selectedHolder;
            if (selectedHolder != null) {
                selectedHolder.showPreview();
            }
        }
    }

    public WelroLixPagerAdapter(Function1<? super WelroLixItem, Unit> onItemClick) {
        this.onItemClick = (Function1<WelroLixItem, Unit>) onItemClick;
    }
}
