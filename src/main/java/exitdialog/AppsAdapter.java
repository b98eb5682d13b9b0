/*
 * Feeds a RecyclerView with a mixed list of theme cards and native ad rows. getItemViewType uses a
 * layout resource ID as the view type. onCreateViewHolder turns that type back into either a
 * ThemeViewHolder, built from a hand-made binding, or a NativeAdViewHolder. onBindViewHolder then
 * fills each holder from the item at the same position. A theme click goes from the holder's item
 * view listener to the onItemClick function given to the adapter, carrying the item last bound to
 * that holder.
 */
package exitdialog;

import android.support.v4.media.InflateHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.common.widgets.RatioFrameLayout;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;

import databinding.ExitAppsItemBinding;

import app.ui.holder.NativeAdViewHolder;

import kotlin.jvm.functions.Function1;

import imageload.RoundedCornerTransformation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import views.FunctionClickListener;

import kotlin.Unit;

public final class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Item> items;
    public final Function1<ThemeItem, Unit> onItemClick;

    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public static final EmptyFactory Companion = new EmptyFactory();
        public final ExitAppsItemBinding binding;
        public final Function1<ThemeItem, Unit> onClick;
        /**
         * Set on every bind and read by the click handler, so a recycled holder reports the theme
         * it shows now rather than the one it was created for. It is null until the first bind,
         * and clicks before then are ignored.
         */
        public ThemeItem selectedItem;

        public ThemeViewHolder(ExitAppsItemBinding exitAppsItemBinding, Function1<? super ThemeItem, Unit> clickAction) {
            super(exitAppsItemBinding.rootLayout);
            this.binding = exitAppsItemBinding;
            this.onClick = (Function1<ThemeItem, Unit>) clickAction;
            if (clickAction != null) {
                View view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                // The listener is attached once per holder, not per bind. It stays correct across
                // recycling because it reads selectedItem at click time.
                view.setOnClickListener(new FunctionClickListener(new ItemClickHandler()));
            }
        }

        public static final class EmptyFactory {
        }

        public final class ItemClickHandler extends Lambda implements Function1 {
            public ItemClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object p0) {
                invoke((View) p0);
                return Unit.INSTANCE;
            }

            /**
             * Forwards the currently bound theme to the holder's onClick, and does nothing when no
             * theme has been bound yet.
             */
            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                ThemeItem themeItem = ThemeViewHolder.this.selectedItem;
                if (themeItem != null) {
                    ThemeViewHolder.this.onClick.invoke(themeItem);
                }
            }
        }
    }

    public AppsAdapter(List<? extends Item> list, Function1<? super ThemeItem, Unit> clickAction) {
        this.items = (List<Item>) list;
        this.onItemClick = (Function1<ThemeItem, Unit>) clickAction;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a ThemeItem, not only a NativeAdItem, gets the native ad type. For
        // example, a list of theme, theme, ad gives item layout, item layout, ad layout.
        return this.items.get(position) instanceof ThemeItem ? R.layout.exit_app_apps_item : R.layout.native_ad_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Item item = this.items.get(position);
        // Both the holder and the item type must match. A non-ThemeItem that is also not a
        // NativeAdItem lands in a NativeAdViewHolder and is left unbound.
        if ((viewHolder instanceof ThemeViewHolder) && (item instanceof ThemeItem)) {
            ThemeViewHolder themeViewHolder = (ThemeViewHolder) viewHolder;
            ThemeItem themeItem = (ThemeItem) item;
            Intrinsics.checkNotNullParameter(themeItem, "themeItem");
            themeViewHolder.selectedItem = themeItem;
            Theme theme = themeItem.getTheme();
            // The corner radius is read in pixels from resources on each bind and passed to the
            // rounded-corner transform. The placeholder shows until Glide delivers the thumbnail.
            int dimensionPixelSize = themeViewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
            Glide.with(themeViewHolder.itemView.getContext()).load(theme.getThumbUrl())
                    .placeholder(R.drawable.promotion_theme_placeholder)
                    .transform(new RoundedCornerTransformation(dimensionPixelSize))
                    .into(themeViewHolder.binding.previewIV);
        } else if ((viewHolder instanceof NativeAdViewHolder) && (item instanceof NativeAdItem)) {
            ((NativeAdViewHolder) viewHolder).bindAd(((NativeAdItem) item).getAd());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == R.layout.exit_app_apps_item) {
            Function1<ThemeItem, Unit> clickAction = this.onItemClick;
            View view = InflateHelper.inflate(viewGroup, R.layout.exit_app_apps_item, viewGroup, false);
            // id is updated before each lookup, so the exception names the first absent child:
            // nameTV if that is missing, otherwise previewIV.
            int id = R.id.nameTV;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.nameTV);
            if (textView != null) {
                id = R.id.previewIV;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.previewIV);
                if (imageView != null) {
                    return new ThemeViewHolder(new ExitAppsItemBinding((RatioFrameLayout) view, imageView), clickAction);
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return NativeAdViewHolder.factory.create(viewGroup);
    }
}
