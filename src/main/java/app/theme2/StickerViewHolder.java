/*
 * RecyclerView holder whose item view is the root of a TryoutCharTitleItemBinding, kept so the
 * adapter reaches its views.
 */
package app.theme2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TryoutCharTitleItemBinding;

public final class StickerViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion();

    public StickerViewHolder(TryoutCharTitleItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    public final TryoutCharTitleItemBinding binding;

    public static final class Companion {
    }
}
