/*
 * Row that shows a TitleItem's title in a single TextView and switches to the primary text color
 * when the item is dark; the factory inflates title_item and is also reachable as Companion.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.data.model.TitleItem;

import app.ui.binding.TextPairBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewHolder class for the title item.
 */
public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextPairBinding binding;
    public static final Factory factory = new Factory();
    // The same factory under the name the list adapters call.
    public static final Factory Companion = factory;

    public TitleViewHolder(TextPairBinding binding) {
        super(binding.firstText);
        this.binding = binding;
    }

    public final void bind(TitleItem titleItem) {
        Intrinsics.checkNotNullParameter(titleItem, "titleItem");
        binding.secondText.setText(titleItem.getTitle());
        // The color is set only for dark items; otherwise the text keeps whatever color it already
        // has.
        if (titleItem.getDark()) {
            binding.secondText.setTextColor(ContextCompat.getColor(itemView.getContext(),
                    R.color.primary_text_color));
        }
    }

    public static final class Factory {
        public final TitleViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.title_item, parent, false);
            Objects.requireNonNull(view, "rootView");
            TextView textView = (TextView) view;
            // One TextView fills both binding slots, so itemView is the same view whose text bind
            // changes; the root of title_item must be a TextView.
            TextPairBinding binding = new TextPairBinding(textView, textView);
            return new TitleViewHolder(binding);
        }
    }
}
