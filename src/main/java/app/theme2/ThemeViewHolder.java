/*
 * RecyclerView holder whose item view is the root of a TryoutAdItemBinding, kept so the adapter
 * reaches its views.
 */
package app.theme2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TryoutAdItemBinding;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {

    public static final Companion Companion = new Companion();

    public ThemeViewHolder(TryoutAdItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    public final TryoutAdItemBinding binding;

    public static final class Companion {
    }
}
