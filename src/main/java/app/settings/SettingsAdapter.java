/*
 * RecyclerView adapter that shows settings rows, each with an icon and a label, from a list that
 * callers fill directly. onCreateViewHolder inflates the row layout and builds an IconTextBinding
 * after checking that the required child views are present. onBindViewHolder fills those views
 * from the item at the given position and attaches an ItemClickListener built from this adapter,
 * the item and the constant 3.
 */
package app.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.IconTextBinding;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import listener.ItemClickListener;

import kotlin.Unit;

public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Untyped list whose entries are cast to SettingsItem on bind; getItemCount reports its size.
     */
    public final ArrayList items = new ArrayList();
    public Function1<? super SettingsItem, Unit> onItemClickListener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SettingsViewHolder settingsViewHolder = (SettingsViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(settingsViewHolder, "holder");
        // A null entry skips filling the views but still gets a click listener.
        SettingsItem settingsItem = (SettingsItem) this.items.get(position);
        if (settingsItem != null) {
            // With no drawable, the icon view keeps its previous image, which can come from a
            // recycled row.
            if (settingsItem.iconDrawable != null) {
                settingsViewHolder.binding.iconView.setImageDrawable(settingsItem.iconDrawable);
            }
            settingsViewHolder.binding.labelText.setText(settingsItem.iconText);
        }
        settingsViewHolder.itemView.setOnClickListener(new ItemClickListener(this, settingsItem, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        SettingsViewHolder.Companion companion = SettingsViewHolder.companion;
        // Inflated without attaching, because RecyclerView adds the row view itself.
        View view = android.support.v4.media.InflateHelper.inflate(viewGroup, R.layout.item_app_settings, viewGroup, false);
        // Tracks which child view is being looked up, for the error message.
        int missingId = R.id.arrowIV;
        // The arrow view is only checked for presence and is not kept in the binding.
        AppCompatImageView arrowView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.arrowIV);
        if (arrowView != null) {
            missingId = R.id.iconIV;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iconIV);
            if (iconView != null) {
                missingId = R.id.nameTV;
                AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.nameTV);
                if (nameView != null) {
                    return new SettingsViewHolder(new IconTextBinding((RelativeLayout) view, iconView, nameView));
                }
            }
        }
        // Names the first id that was not found. For example, if the arrow is found but the icon
        // is not, missingId was set to iconIV just before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
