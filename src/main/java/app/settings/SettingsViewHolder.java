/*
 * View holder for one settings row that keeps the IconTextBinding whose root becomes itemView, so
 * the adapter can reach the icon and label views; its companion is an empty shared instance.
 */
package app.settings;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IconTextBinding;

public final class SettingsViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion();
    public final IconTextBinding binding;

    public SettingsViewHolder(IconTextBinding iconTextBinding) {
        super(iconTextBinding.root);
        this.binding = iconTextBinding;
    }

    public static final class Companion {
    }
}
