/*
 * View holder for one charge pack card: it keeps the inflated RatioImageCardBinding, whose
 * cardView becomes the item view, and the click callback supplied by WelroLixAdapter.
 */
package app.charge.manager;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.charge.WelroLixItem;

import app.ui.binding.RatioImageCardBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class WelroLixViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion();
    public final RatioImageCardBinding binding;
    /**
     * Stored as given; the holder's own code never calls it, leaving that to whatever listener
     * holds this holder.
     */
    public final Function1<WelroLixItem, Unit> onItemClick;

    public WelroLixViewHolder(RatioImageCardBinding ratioImageCardBinding, Function1<? super WelroLixItem, Unit> clickAction) {
        super(ratioImageCardBinding.cardView);
        this.binding = ratioImageCardBinding;
        this.onItemClick = (Function1<WelroLixItem, Unit>) clickAction;
    }

    public static final class Companion {}
}
