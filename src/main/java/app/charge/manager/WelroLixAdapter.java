/*
 * Grid adapter for charge pack cards that holds a list of ItemManager wrappers around
 * WelroLixItem. onCreateViewHolder inflates a card with a delete icon and a preview image and
 * gives every holder its own DeleteClickHandler. onBindViewHolder shows or hides the delete icon
 * from the wrapper's flag, loads the thumbnail with Glide and attaches click listeners. The
 * adapter's own methods neither fill the list nor call any notify method, so code that changes
 * items must do both.
 */
package app.charge.manager;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.common.widgets.RatioImageView;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.data.model.ItemManager;
import com.bralerix.data.model.charge.WelroLixItem;

import app.ui.binding.RatioImageCardBinding;

import board.menu.ClickDispatcher;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import listeners.ItemClickListener;

public class WelroLixAdapter extends RecyclerView.Adapter<WelroLixViewHolder> {
    /**
     * Read by position in onBindViewHolder, and its size is the row count, so any change needs a
     * matching adapter notification before the next layout pass.
     */
    public final ArrayList<ItemManager<WelroLixItem>> items = new ArrayList<>();

    @Override
    public final void onBindViewHolder(WelroLixViewHolder welroLixViewHolder, int position) {
        int visibility;
        WelroLixViewHolder holder = welroLixViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must lie in 0..size-1, otherwise ArrayList.get throws
        // IndexOutOfBoundsException.
        ItemManager itemManager = this.items.get(position);
        Intrinsics.checkNotNullParameter(itemManager, "itemManager");
        WelroLixItem welroLixItem = (WelroLixItem) itemManager.getItem();
        AppCompatImageView appCompatImageView = holder.binding.imageView;
        // The "binding.ivDelete" string only labels the null-check message; the checked view is
        // the binding's imageView.
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivDelete");
        // The delete icon follows each wrapper's hasDelete flag, which WelroLixFragment sets on
        // every item when edit mode changes.
        if (itemManager.getHasDelete()) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        appCompatImageView.setVisibility(visibility);
        // A new listener is created on every bind, so a recycled holder never keeps the previous
        // row's item on its delete icon.
        holder.binding.imageView.setOnClickListener(new ItemClickListener(holder, welroLixItem, 2));
        ((RequestBuilder) Glide.with(holder.itemView.getContext()).load(welroLixItem.getThumbUrl()).placeholder(R.color.wallpaper_feed_placeholder)).into(holder.binding.ratioImageView);
        // Tapping the card itself goes through ClickDispatcher with this adapter and the row's
        // wrapper, separate from the delete icon's listener.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, itemManager, 1));
    }

    @Override
    public final WelroLixViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        WelroLixViewHolder.Companion companion = WelroLixViewHolder.companion;
        // Each holder gets a DeleteClickHandler bound to this adapter, and that handler only works
        // when this adapter is a WelroLixFragmentHelper.
        DeleteClickHandler deleteClickHandler = new DeleteClickHandler(this);
        View view = android.support.v4.media.InflateHelper.inflate(viewGroup, R.layout.manager_charge_pack_item, viewGroup, false);
        // missingId is set before each lookup, so the exception below names the first required
        // child not found, checked in the order ivDelete and then previewIV.
        int missingId = R.id.ivDelete;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivDelete);
        if (appCompatImageView != null) {
            missingId = R.id.previewIV;
            RatioImageView ratioImageView = (RatioImageView) ViewBindings.findChildViewById(view, R.id.previewIV);
            if (ratioImageView != null) {
                return new WelroLixViewHolder(new RatioImageCardBinding((CardView) view, appCompatImageView, ratioImageView), deleteClickHandler);
            }
        }
        // Reached only when the inflated layout lacks one of the two required children.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
