package app.charge.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardRatioImageBinding;

/** Holder of a charge pack card in the pack lists; the card view is its root. */
public final class WelroLixViewHolder extends RecyclerView.ViewHolder {
    public final CardRatioImageBinding binding;

    public WelroLixViewHolder(CardRatioImageBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
