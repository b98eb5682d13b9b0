/*
 * Feeds a RecyclerView with a mixed list of Item objects, diffed by ItemDiffCallback through
 * ListAdapter. getItemViewType maps each item's class to a layout resource id, and
 * onCreateViewHolder switches on that same id, so the two must stay in step: a new item type needs
 * a branch in both. onBindViewHolder then casts the holder to the type chosen for that layout.
 * Charge items load their thumbnail with Glide and get a click listener, while loading and
 * unmatched items get holders that are never bound.
 */
package app.charge.list;

import android.support.v4.media.InflateHelper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.charge.holder.WelroLixViewHolder;
import app.ui.binding.CardRatioImageBinding;
import app.ui.holder.AdPlaceholderViewHolder;
import app.ui.holder.ApplySucceedViewHolder;
import app.ui.holder.LoadingViewHolder;
import app.ui.holder.NativeAdViewHolder;
import app.ui.holder.TitleViewHolder;

import kotlin.jvm.functions.Function1;

import clicks.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.common.widgets.RatioImageView;
import com.google.android.exoplayer2.ui.h_2;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.data.model.ApplySucceedItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.ItemDiffCallback;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.charge.WelroLixItem;

import kotlin.Unit;

public final class WelroLixAdapter extends ListAdapter<Item, RecyclerView.ViewHolder> {
    public final Function1<WelroLixItem, Unit> onItemClick;

    @Override
    public final Item getItem(int i) {
        Object item = super.getItem(i);
        return (Item) item;
    }

    @Override
    public final int getItemViewType(int i) {
        Item item = (Item) getItem(i);
        // Layout ids double as view type ids. The chain is checked in order, and anything not
        // matched, including any Item subclass not listed, falls to the ad placeholder layout;
        // onCreateViewHolder has the same default, so unknown items still get a holder.
        return item instanceof WelroLixItem ? R.layout.charge_pack_item : item instanceof LoadingItem ? R.layout.loading_item : item instanceof ApplySucceedItem ? R.layout.apply_succeed_item : item instanceof TitleItem ? R.layout.title_item : item instanceof NativeAdItem ? R.layout.native_ad_item : R.layout.ad_placeholder_item;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Item item = (Item) getItem(i);
        // The casts below rely on getItemViewType having picked the matching layout for this
        // position; a mismatch would throw ClassCastException. LoadingItem and the placeholder
        // case get no binding at all.
        if (item instanceof WelroLixItem) {
            WelroLixViewHolder welroLixViewHolder = (WelroLixViewHolder) viewHolder;
            WelroLixItem welroLixItem = (WelroLixItem) item;
            ((RequestBuilder) Glide.with(welroLixViewHolder.itemView.getContext()).load(welroLixItem.getThumbUrl()).placeholder(R.color.wallpaper_feed_placeholder)).into(welroLixViewHolder.binding.ratioImage);
            // The listener receives the adapter itself and the bound item; it is set on every bind
            // because a recycled view may last have shown another item.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this, item, 1));
        } else if (item instanceof TitleItem) {
            ((TitleViewHolder) viewHolder).bind((TitleItem) item);
        } else if (item instanceof ApplySucceedItem) {
            ApplySucceedViewHolder applySucceedViewHolder = (ApplySucceedViewHolder) viewHolder;
            ApplySucceedItem applySucceedItem = (ApplySucceedItem) item;
            applySucceedViewHolder.binding.textView.setOnClickListener(new h_2(applySucceedItem, 4));
        } else if (item instanceof NativeAdItem) {
            ((NativeAdViewHolder) viewHolder).bindAd(((NativeAdItem) item).getAd());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case R.layout.apply_succeed_item:
                return ApplySucceedViewHolder.factory.create(viewGroup);
            case R.layout.charge_pack_item: {
                // The charge layout is bound by hand: both previewIV and tagIV must exist, though
                // only the preview image is kept in the binding.
                View view = InflateHelper.inflate(viewGroup, R.layout.charge_pack_item, viewGroup, false);
                // id follows whichever lookup ran last, so the exception below names the view that
                // was missing.
                int id = R.id.previewIV;
                RatioImageView previewImage = (RatioImageView) ViewBindings.findChildViewById(view, R.id.previewIV);
                if (previewImage != null) {
                    id = R.id.tagIV;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tagIV) != null) {
                        CardRatioImageBinding binding = new CardRatioImageBinding((CardView) view, previewImage);
                        return new WelroLixViewHolder(binding);
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case R.layout.loading_item:
                return LoadingViewHolder.factory.create(viewGroup);
            case R.layout.native_ad_item:
                return NativeAdViewHolder.factory.create(viewGroup);
            case R.layout.title_item:
                return TitleViewHolder.factory.create(viewGroup);
            // Matches the fallback in getItemViewType.
            default:
                return AdPlaceholderViewHolder.factory.create(viewGroup);
        }
    }

    /**
     * Accepts a handler for any supertype of WelroLixItem. The cast only narrows the type of
     * items it may receive.
     */
    public WelroLixAdapter(Function1<? super WelroLixItem, Unit> onItemClick) {
        super(ItemDiffCallback.INSTANCE);
        this.onItemClick = (Function1<WelroLixItem, Unit>) onItemClick;
    }
}
