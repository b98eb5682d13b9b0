/*
 * Feeds a RecyclerView with a mixed list: each CategoryThumb becomes a category card, and any
 * other item is treated as a ColorGroupHorizontalContainer whose groups are pushed into the nested
 * ColorGroupAdapter of a ColorGroupViewHolder. getItemViewType and onCreateViewHolder agree on the
 * codes 1 and 2, while onBindViewHolder picks its branch from the holder's class. Card binding
 * sets padding and background from the thumb's position fields, loads the cover with Glide, and
 * wires a click that opens CategoryThemesActivity and may log it. The context and source given to
 * the constructor are shared by every card and color-group row.
 */
package app.ui.category;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.CategoryThemesActivity;
import com.bralerix.ui.store.category.model.CategoryThumb;
import com.bralerix.ui.store.category.model.ColorGroup;
import com.bralerix.ui.store.category.model.ColorGroupHorizontalContainer;

import app.holder.ContentViewHolder;
import app.holder.ColorGroupViewHolder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import transform.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Transformation;

import categorystyle.CategorySpacing;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Supplies the system LayoutInflater and is the context that card clicks use to start
     * CategoryThemesActivity.
     */
    public Context context;
    public LayoutInflater inflater;
    /**
     * Mixed row list of CategoryThumb entries and, for everything else,
     * ColorGroupHorizontalContainer entries, as onBindViewHolder casts them; the adapter itself
     * only reads it.
     */
    public ArrayList items;
    /**
     * Passed to CategoryThemesActivity and to each ColorGroupViewHolder, and sent as the "source"
     * log parameter; when it is null or empty, card clicks skip logging.
     */
    public String source;

    public CategoryAdapter(Context context, String source) {
        this.context = context;
        this.source = source;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final int getItemViewType(int i) {
        if (this.items.get(i) instanceof CategoryThumb) {
            return 1;
        }
        return 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        View.OnClickListener onClickListener;
        Object obj = this.items.get(i);
        // The branch follows the holder's class rather than getItemViewType: a ContentViewHolder
        // means a card, any other holder a color-group row.
        int viewType = 2;
        if (viewHolder instanceof ContentViewHolder) {
            viewType = 1;
        }
        if (viewType != 1) {
            if (viewType == 2) {
                ColorGroupViewHolder holder = (ColorGroupViewHolder) viewHolder;
                ColorGroupHorizontalContainer container = (ColorGroupHorizontalContainer) obj;
                ColorGroupAdapter adapter = holder.adapter;
                List<ColorGroup> groups = container.getGroups();
                // Clearing first keeps a recycled row from showing groups left over from its
                // previous container; notifyDataSetChanged then redraws the nested list.
                adapter.items.clear();
                adapter.items.addAll(groups);
                adapter.notifyDataSetChanged();
            }
        } else {
            CategoryThumb categoryThumb = (CategoryThumb) obj;
            // A new listener is made on each bind so it captures this position's thumb; it is
            // attached only in the branch where the cover is present.
            onClickListener = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = CategoryThemesActivity.newIntent(CategoryAdapter.this.context, categoryThumb.getKey(), categoryThumb.getName(), 18, CategoryAdapter.this.source);
                    CategoryAdapter.this.context.startActivity(intent);
                    // Logging depends on a non-empty source, but the activity opens either way.
                    if (!TextUtils.isEmpty(CategoryAdapter.this.source)) {
                        AppEventLogger.EventParams eventParams = new AppEventLogger.EventParams();
                        eventParams.put("source", CategoryAdapter.this.source);
                        viewHolder.itemView.getContext();
                        AppEventLogger.log("category_list", "card", "click", eventParams);
                    }
                }
            };
            ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
            Objects.requireNonNull(contentViewHolder);
            // Padding and background are set on every bind, so a recycled card never keeps the
            // shape of its previous position. Left cards put vertical spacing on their outer left
            // edge and horizontal spacing toward the middle, and right cards mirror that. For
            // example, isLeft true with positionType 8 gives padding (V, 0, H, V), where V and H
            // are the vertical and horizontal spacings, plus the bottom-left rounded background.
            int positionType = categoryThumb.getPositionType();
            boolean isLeft = categoryThumb.isLeft();
            View sInstance = contentViewHolder.categoryContent;
            Intrinsics.checkNotNullParameter(sInstance, "contentView");
            if (isLeft) {
                // Left column: 1 rounds the top-left corner, 8 the bottom-left and 9 both; any
                // other value is a middle card with no top padding and a flat background color.
                if (positionType == 1) {
                    int vertical = CategorySpacing.VERTICAL_SPACING;
                    sInstance.setPadding(vertical, vertical, CategorySpacing.HORIZONTAL_SPACING, vertical);
                    sInstance.setBackgroundResource(R.drawable.bg_shape_top_left_8);
                } else if (positionType == 8) {
                    int vertical = CategorySpacing.VERTICAL_SPACING;
                    sInstance.setPadding(vertical, 0, CategorySpacing.HORIZONTAL_SPACING, vertical);
                    sInstance.setBackgroundResource(R.drawable.bg_shape_bottom_left_8);
                } else if (positionType == 9) {
                    int vertical = CategorySpacing.VERTICAL_SPACING;
                    sInstance.setPadding(vertical, vertical, CategorySpacing.HORIZONTAL_SPACING, vertical);
                    sInstance.setBackgroundResource(R.drawable.bg_shape_top_left_and_bottom_left_8);
                } else {
                    int vertical = CategorySpacing.VERTICAL_SPACING;
                    sInstance.setPadding(vertical, 0, CategorySpacing.HORIZONTAL_SPACING, vertical);
                    sInstance.setBackgroundColor(CategorySpacing.BACKGROUND_COLOR);
                }
            } else if (positionType == 3) {
                int horizontal = CategorySpacing.HORIZONTAL_SPACING;
                int vertical = CategorySpacing.VERTICAL_SPACING;
                sInstance.setPadding(horizontal, vertical, vertical, vertical);
                sInstance.setBackgroundResource(R.drawable.bg_shape_top_right_8);
            } else if (positionType == 16) {
                int horizontal = CategorySpacing.HORIZONTAL_SPACING;
                int vertical = CategorySpacing.VERTICAL_SPACING;
                sInstance.setPadding(horizontal, 0, vertical, vertical);
                sInstance.setBackgroundResource(R.drawable.bg_shape_bottom_right_8);
            } else if (positionType == 19) {
                int horizontal = CategorySpacing.HORIZONTAL_SPACING;
                int vertical = CategorySpacing.VERTICAL_SPACING;
                sInstance.setPadding(horizontal, vertical, vertical, vertical);
                sInstance.setBackgroundResource(R.drawable.bg_shape_top_right_and_bottom_right_8);
            } else {
                int horizontal = CategorySpacing.HORIZONTAL_SPACING;
                int vertical = CategorySpacing.VERTICAL_SPACING;
                sInstance.setPadding(horizontal, 0, vertical, vertical);
                sInstance.setBackgroundColor(CategorySpacing.BACKGROUND_COLOR);
            }
            // A null or empty cover leaves the cover INVISIBLE (still taking space) and the label
            // GONE. Any earlier click listener is cleared in that branch.
            if (TextUtils.isEmpty(categoryThumb.getCover())) {
                contentViewHolder.cover.setVisibility(View.INVISIBLE);
                contentViewHolder.content.setVisibility(View.GONE);
                contentViewHolder.itemView.setOnClickListener(null);
            } else {
                // Both views are made visible again because a recycled holder may come from the
                // empty-cover branch.
                contentViewHolder.cover.setVisibility(View.VISIBLE);
                contentViewHolder.content.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> requestBuilder = Glide.with(contentViewHolder.itemView.getContext()).load(categoryThumb.getCover());
                BaseRequestOptions requestOptions = (RequestOptions) new RequestOptions().placeholder(R.color.category_default_color);
                // CenterCrop comes before RoundedCornersTransform, so the corners are rounded on
                // the already cropped image, using the holder's gap.
                Transformation[] transformations = new Transformation[2];
                transformations[0] = new CenterCrop();
                contentViewHolder.itemView.getContext();
                int gap = contentViewHolder.gap;
                transformations[1] = new RoundedCornersTransform(gap);
                requestBuilder.apply(requestOptions.transform(transformations)).into(contentViewHolder.cover);
                contentViewHolder.content.setText(categoryThumb.getName());
                contentViewHolder.itemView.setOnClickListener(onClickListener);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The codes match getItemViewType: 1 builds a card holder from item_category_list, and 2
        // builds a color-group row that receives this adapter's source.
        if (i == 1) {
            View view = this.inflater.inflate(R.layout.item_category_list, viewGroup, false);
            return new ContentViewHolder(view);
        }
        if (i != 2) {
            return null;
        }
        String source = this.source;
        View view = this.inflater.inflate(R.layout.item_colorgroup_horizontal_container, viewGroup, false);
        return new ColorGroupViewHolder(view, source);
    }
}
