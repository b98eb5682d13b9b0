/*
 * Binds a list of items into CoolFontViewHolder rows of a RecyclerView menu. Action items
 * configure their rows through their own bind method and get an action click listener. Font items
 * show their resource's preview and are marked as selected when that preview matches the resource
 * currently held by ZalleRioManager. The text colour and outline depend on the theme name captured
 * when the adapter is built. Theme name "Wind" uses the theme's colorSuggested colour, and any
 * other theme uses white.
 */
package zallerio;

import utils.DensityUtils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.observers.ZalleRioManager;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.data.model.Item;
import com.bralerix.plugin.manager.App;

import holder.CoolFontViewHolder;

import theme.AppSettingsHolder;
import theme.Theme;

import java.util.List;

public class ZalleRioAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount then reports 0, so no row is bound.
     */
    public final List<Item> items;
    public final String source;
    public final String theme;

    public ZalleRioAdapter(List<Item> items, String source) {
        this.items = items;
        this.source = source;
        // The theme name is read only once, here, so a later theme change needs a new adapter
        // before rows are restyled. Until a theme is applied the keyboard shows its built-in one.
        Theme current = AppSettingsHolder.SettingsHolder.INSTANCE.currentTheme;
        this.theme = (current != null ? current : AppSettingsHolder.SettingsHolder.INSTANCE.findBuiltInTheme(App.getContext().getPackageName())).name;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        CoolFontViewHolder target = (CoolFontViewHolder) holder;
        Item data = items.get(i);
        // Example: theme "Wind" colours the text and unselected outline with colorSuggested (0 if
        // the theme lacks it); any other theme uses white.
        boolean isDarkMode = "Wind".equals(theme);
        if (data instanceof ZalleRioActionItem) {
            ZalleRioActionItem item = (ZalleRioActionItem) data;
            item.bind(target);
            target.itemView.setOnClickListener(new ActionItemClickListener(this, item, target, 0));
        }
        // A separate if, not else-if, so an item of both types would run both branches.
        if (data instanceof ZalleRioItem) {
            ZalleRioItem item = (ZalleRioItem) data;
            // Visibilities are set on each bind because holders are recycled between action rows
            // and font rows.
            target.fontText.setVisibility(View.VISIBLE);
            target.actionTextView.setVisibility(View.GONE);
            target.actionIconView.setVisibility(View.GONE);
            ZalleRioResouce resouce = item.getZalleRioResouce();
            int highlight = AppSettingsHolder.SettingsHolder.INSTANCE.getThemeColor("colorSuggested", 0);
            if (isDarkMode) {
                target.fontText.setTextColor(highlight);
            } else {
                target.fontText.setTextColor(Color.WHITE);
            }
            // With a null resource the background and selected marker are left as the recycled
            // holder had them.
            if (resouce != null) {
                target.fontText.setText(resouce.getPreview());
                ZalleRioResouce curResource = ZalleRioManager.getInstance().getCurrentResource();
                // A row is selected only when the current resource exists, its preview is
                // non-empty and the two previews are equal; example: both "abc" selects it.
                if (curResource != null && !TextUtils.isEmpty(curResource.mPreview) && curResource.mPreview.equals(resouce.mPreview)) {
                    target.selectedView.setVisibility(View.VISIBLE);
                    target.fontText.setBackgroundResource(R.drawable.btn_zallerio_menu_selected);
                } else {
                    target.fontText.setBackgroundResource(R.drawable.btn_zallerio_menu_unselected);
                    Drawable drawable = target.fontText.getBackground();
                    // The 1 dp outline is converted to pixels and applied only when the background
                    // is a GradientDrawable.
                    if (drawable instanceof GradientDrawable) {
                        if (isDarkMode) {
                            ((GradientDrawable) drawable).setStroke(DensityUtils.dp2px(target.fontText.getContext(), 1.0F), highlight);
                        } else {
                            ((GradientDrawable) drawable).setStroke(DensityUtils.dp2px(target.fontText.getContext(), 1.0F), Color.WHITE);
                        }
                    }
                    target.selectedView.setVisibility(View.GONE);
                }
            }
            // The listener receives the resource even when it is null.
            target.itemView.setOnClickListener(new FontItemClickListener(this, resouce, target));
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater =
                LayoutInflater.from(LatinIME.j);
        // attachToRoot false takes layout params from the parent without adding the row, as
        // RecyclerView requires.
        return new CoolFontViewHolder(layoutInflater.inflate(R.layout.menu_zallerio_item, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // Not supported by this adapter; always throws.
    public void refresh() {
        throw null;
    }

    // Not supported by this adapter; always throws.
    public void selectResource(ZalleRioResouce resource) {
        throw null;
    }
}
