/*
 * Holds one row showing a horizontally scrolling color list for a category. The constructor finds
 * the inner RecyclerView and gives it a ColorGroupAdapter bound to the category name, a horizontal
 * LinearLayoutManager and a spacing decoration. Each holder therefore owns its own adapter.
 */
package app.holder;

import utils.DensityUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.SpacingItemDecoration;
import app.ui.category.ColorGroupAdapter;

import com.ikeyboard.theme.blue.paris.butterfly.R;

public final class ColorGroupViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_COLOR = 0;
    public RecyclerView colorList;
    public ColorGroupAdapter adapter;

    public ColorGroupViewHolder(View itemView, String categoryName) {
        super(itemView);
        colorList = itemView.findViewById(R.id.colorgroup_list);
        adapter = new ColorGroupAdapter(itemView.getContext(), categoryName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Rect takes left, top, right, bottom. All three rects share an 8dp top and a 16dp bottom;
        // padding adds 8dp on the left, paddingL 8dp on the right, and paddingBlank neither.
        int tl = DensityUtils.dpToPx(itemView.getContext(), 8f);
        int bl = DensityUtils.dpToPx(itemView.getContext(), 16f);
        Rect padding = new Rect(tl, tl, 0, bl);
        Rect paddingL = new Rect(0, tl, tl, bl);
        Rect paddingBlank = new Rect(0, tl, 0, bl);
        SpacingItemDecoration rect = new SpacingItemDecoration(padding, paddingL, paddingBlank);
        colorList.addItemDecoration(rect);
        colorList.setLayoutManager(layoutManager);
        colorList.setAdapter(adapter);
    }
}
