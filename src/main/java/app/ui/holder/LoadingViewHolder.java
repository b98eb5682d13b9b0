/*
 * Row that only displays the loading_item layout and binds no data; the factory builds it and can
 * be reached both as factory and as Companion.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import app.ui.binding.LoadingBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public static final LoadingViewHolder.Factory factory = new LoadingViewHolder.Factory();
    // The same factory under the name the list adapters call.
    public static final LoadingViewHolder.Factory Companion = factory;

    public LoadingViewHolder(LoadingBinding binding) {
        super(binding.rootView);
    }

    public static final class Factory {
        public final LoadingViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false);
            Objects.requireNonNull(view, "rootView");
            // The cast requires the root of loading_item to be a FrameLayout; any other root type
            // throws ClassCastException here.
            LoadingBinding binding = new LoadingBinding((FrameLayout) view);
            return new LoadingViewHolder(binding);
        }
    }
}
