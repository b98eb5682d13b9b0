package app.charge.manager;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.charge.WelroLixItem;

import app.ui.binding.RatioImageCardBinding;

import im.l_2;

import yl.m_2;

public final class WelroLixViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion();
    public final RatioImageCardBinding binding;
    /**
     * Click callback supplied by the adapter. This class stores it but never calls it.
     */
    public final l_2<WelroLixItem, m_2> onItemClick;

    public WelroLixViewHolder(RatioImageCardBinding ratioImageCardBinding, l_2<? super WelroLixItem, m_2> clickAction) {
        // The card view is the holder's root view.
        super(ratioImageCardBinding.cardView);
        this.binding = ratioImageCardBinding;
        this.onItemClick = (l_2<WelroLixItem, m_2>) clickAction;
    }

    public static final class Companion {}
}
