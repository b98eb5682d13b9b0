/*
 * Holds the binding of a wallpaper preview card and the retry function the adapter builds, which
 * forwards to the adapter's retryAction.
 */
package app.wallpaper.preview;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConstraintRecyclerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WallpaperPreviewViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintRecyclerBinding binding;
    public final Function0<Unit> onRetryAction;

    public static final Companion companion = new Companion();

    public WallpaperPreviewViewHolder(ConstraintRecyclerBinding binding, Function0<Unit> onRetryAction) {
        super(binding.rootLayout);
        this.binding = binding;
        this.onRetryAction = onRetryAction;
    }

    public static final class Companion {

    }
}
