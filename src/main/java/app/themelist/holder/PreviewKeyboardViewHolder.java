package app.themelist.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.KeyboardPreviewBinding;

/**
 * The theme list's first row: the keyboard preview with its apply button.
 */
public final class PreviewKeyboardViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public final KeyboardPreviewBinding binding;

    public PreviewKeyboardViewHolder(KeyboardPreviewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static final class Companion {
    }
}
