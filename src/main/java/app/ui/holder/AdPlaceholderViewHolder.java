/*
 * Row that only displays the ad_placeholder_item layout; it keeps no fields and has nothing to
 * bind, so inflation in the factory is all the setup it gets.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import app.ui.binding.RootViewBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AdPlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final AdPlaceholderViewHolder.Factory factory = new AdPlaceholderViewHolder.Factory();

    public AdPlaceholderViewHolder(RootViewBinding binding) {
        super(binding.rootView);
    }

    public static final class Factory {
        public final AdPlaceholderViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Inflating with attachToRoot false gives the view the parent's layout params, but
            // leaves attaching it to the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_placeholder_item, parent, false);
            Objects.requireNonNull(view, "rootView");
            RootViewBinding binding = new RootViewBinding(view);
            return new AdPlaceholderViewHolder(binding);
        }
    }
}
