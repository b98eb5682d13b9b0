/*
 * Binds a list of mixed items for the wallpaper preview screen: a preview card, titles, native
 * ads, a loading row, related wallpapers and ad placeholders. ListAdapter diffs submitted lists
 * with ItemDiffCallback. getItemViewType returns a layout id, and onCreateViewHolder switches on
 * the same ids to build the matching holder. The preview card gets a horizontal list fed by
 * WallpaperDetailAdapter, an author line, an apply or unlock button, and a loading state. Retry
 * requests from a preview holder are forwarded to retryAction, which is read each time it runs.
 */
package app.wallpaper.preview;

import app.detail.ClickDispatcher;
import app.ui.binding.ConstraintRecyclerBinding;
import app.ui.holder.AdPlaceholderViewHolder;
import app.ui.holder.LoadingViewHolder;
import app.ui.holder.NativeAdViewHolder;
import app.ui.holder.TitleViewHolder;
import app.wallpaper.MoreWallpaperViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import sticker.upload.AdapterItemClickListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.HorizontalRecyclerView;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.ItemDiffCallback;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Author;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;
import com.bralerix.ui.detail.adapter.WallpaperDetailAdapter;

public final class WallpaperPreviewAdapter extends ListAdapter<Item, RecyclerView.ViewHolder> {

    /**
     * Set by the host; it may be null, in which case a retry does nothing.
     */
    public Function0<Unit> retryAction;

    public Function1<? super Wallpaper, Unit> onWallpaperClick;

    public WallpaperPreviewAdapter() {
        super(ItemDiffCallback.INSTANCE);
    }

    @Override
    public int getItemViewType(int position) {
        Item item = getItem(position);
        // The layout id doubles as the view type. Any item not matched here, for example a plain
        // ad slot, maps to the ad placeholder layout.
        return item instanceof WallpaperPreviewItem ? R.layout.wallpaper_preivew_item :
                (item instanceof TitleItem) ? R.layout.title_item :
                        (item instanceof NativeAdItem ? R.layout.native_ad_item :
                                (item instanceof LoadingItem ? R.layout.loading_item :
                                        (item instanceof WallpaperItem ? R.layout.more_wallpaper_item :
                                                R.layout.ad_placeholder_item)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Item item = getItem(position);
        // Each branch needs both the holder and the item to have the expected types; loading and
        // placeholder rows and any mismatch bind nothing.
        if (holder instanceof WallpaperPreviewViewHolder && item instanceof WallpaperPreviewItem) {
            WallpaperPreviewViewHolder viewHolder = (WallpaperPreviewViewHolder) holder;
            WallpaperPreviewItem previewItem = (WallpaperPreviewItem) item;
            Context context = viewHolder.binding.rootLayout.getContext();
            Wallpaper wallpaper = previewItem.getWallpaper();
            // A new inner adapter and layout manager are set on every bind, so a recycled card
            // never shows the previous wallpaper's pages.
            WallpaperDetailAdapter adapter = new WallpaperDetailAdapter(previewItem);
            HorizontalRecyclerView recyclerView = viewHolder.binding.horizontalList;
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,
                    false));
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);


            Author author = wallpaper != null ? wallpaper.getAuthor() : null;
            String str = author != null ? author.getName() : null;
            // A null or blank author name gives an empty line, otherwise the name is prefixed:
            // "Ann" becomes "@Ann".
            boolean isNameBlank = str == null || StringsKt.isBlank(str);
            viewHolder.binding.subtitleText.setText(isNameBlank ? "" : "@" + str);

            // A wallpaper without content is still loading: the button goes INVISIBLE (4) so it
            // keeps its space, and the progress bar shows (0) instead of GONE (8). A null
            // wallpaper counts as loaded.
            boolean isLoading = wallpaper != null && wallpaper.getContent() == null;
            View actionView = viewHolder.binding.titleText;
            Intrinsics.checkNotNullExpressionValue(actionView, "binding.tvAction");
            actionView.setVisibility(isLoading ? 4 : 0);
            View progressView = viewHolder.binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressView, "binding.loadingPB");
            progressView.setVisibility(isLoading ? 0 : 8);

            // The button reads unlock for a locked wallpaper and apply otherwise; its clicks go
            // through ClickDispatcher with this holder.
            viewHolder.binding.titleText.setText(context.getString(WallpaperKt.isLocked(wallpaper) ?
                    R.string.unlock : R.string.apply));
            viewHolder.binding.titleText.setOnClickListener(new ClickDispatcher(viewHolder, 1));
        } else if (holder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
            ((NativeAdViewHolder) holder).bindAd(((NativeAdItem) item).getAd());
        } else if (item instanceof WallpaperItem && holder instanceof MoreWallpaperViewHolder) {
            ((MoreWallpaperViewHolder) holder).bind(((WallpaperItem) item).getWallpaper());
        } else if (item instanceof TitleItem && holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bind((TitleItem) item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case R.layout.title_item:
                return TitleViewHolder.factory.create(parent);
            case R.layout.native_ad_item:
                return NativeAdViewHolder.factory.create(parent);
            case R.layout.loading_item:
                return LoadingViewHolder.factory.create(parent);
            case R.layout.wallpaper_preivew_item: {
                WallpaperPreviewViewHolder.Companion companion =
                        WallpaperPreviewViewHolder.companion;
                // Reads retryAction from the adapter each time it runs, so a callback assigned
                // after the holder was created is still used.
                final class RetryActionFunction extends Lambda<Unit> implements Function0<Unit> {
                    @Override
                    public final Unit invoke() {
                        Function0<Unit> retryAction = WallpaperPreviewAdapter.this.retryAction;
                        if (retryAction != null) {
                            retryAction.invoke();
                        }

                        return Unit.INSTANCE;
                    }

                    public RetryActionFunction() {
                        super(0);
                    }
                }
                RetryActionFunction retryFunction = new RetryActionFunction();
                View view = android.support.v4.media.InflateHelper.inflate(parent, R.layout.wallpaper_preivew_item,
                        parent, false);
                // Id of the first child view that is missing from the layout
                int missingId = R.id.loadingPB;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingPB);
                if (progressBar != null) {
                    missingId = R.id.previewRV;
                    HorizontalRecyclerView previewList =
                            (HorizontalRecyclerView) ViewBindings.findChildViewById(view, R.id.previewRV);
                    if (previewList != null) {
                        missingId = R.id.tvAction;
                        AppCompatTextView actionText =
                                (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvAction);
                        if (actionText != null) {
                            missingId = R.id.tvAuthorName;
                            AppCompatTextView authorText =
                                    (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvAuthorName);
                            if (authorText != null) {
                                ConstraintRecyclerBinding binding = new ConstraintRecyclerBinding(
                                        (ConstraintLayout) view, progressBar, previewList, actionText, authorText);
                                return new WallpaperPreviewViewHolder(binding, retryFunction);
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case R.layout.more_wallpaper_item:
                holder = MoreWallpaperViewHolder.factory.create(parent);
                // Clicks on the whole card go through AdapterItemClickListener, which is given
                // this adapter and the holder.
                holder.itemView.setOnClickListener(new AdapterItemClickListener(this, holder, 1));
                return holder;
            default:
                return AdPlaceholderViewHolder.factory.create(parent);
        }
    }

    @Override
    public Item getItem(int position) {
        // The parent getItem returns an unchecked object; a null here throws at once instead of
        // failing later in a cast or a bind.
        Object item = super.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "super.getItem(position)");
        return (Item) item;
    }
}
