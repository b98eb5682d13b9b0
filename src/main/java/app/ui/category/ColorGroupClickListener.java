/*
 * Handles a tap on one color group: it opens CategoryThemesActivity for the group's key and name
 * with the code 17 and the adapter's source, then logs a category_list card click.
 */
package app.ui.category;

import android.content.Intent;
import android.view.View;

import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.CategoryThemesActivity;
import com.bralerix.ui.store.category.model.ColorGroup;

import app.holder.CoverViewHolder;

public final class ColorGroupClickListener implements View.OnClickListener {
    public final ColorGroupAdapter adapter;
    public final ColorGroup group;
    public final CoverViewHolder holder;

    public ColorGroupClickListener(ColorGroupAdapter colorGroupAdapter, ColorGroup colorGroup, CoverViewHolder coverViewHolder) {
        this.adapter = colorGroupAdapter;
        this.group = colorGroup;
        this.holder = coverViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Context and source are read from the adapter when the tap happens, not copied when the
        // row is bound.
        Intent intent = CategoryThemesActivity.newIntent(this.adapter.context, this.group.getKey(), this.group.getName(), 17, this.adapter.source);
        this.adapter.context.startActivity(intent);
        // Unlike the thumbnail click in CategoryAdapter, this logging runs even when source is
        // null or empty.
        AppEventLogger.EventParams eventParams = new AppEventLogger.EventParams();
        eventParams.put("source", this.adapter.source);
        this.holder.itemView.getContext();
        AppEventLogger.log("category_list", "card", "click", eventParams);
    }
}
