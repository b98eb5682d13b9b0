/*
 * Caches the views of one theme card so binding code can reach them without looking them up again.
 * The constructor first stores two margins computed through EventTracker.a from 6 and 14, then
 * keeps the card, image, icon, delete button, selection, hint and VIP views in fields.
 */
package themeui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import base.BaseViewHolder;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import util.EventTracker;

public final class ThemeCardHolder extends BaseViewHolder {
    public View itemView;
    public View contentLayout;
    public ImageView imageView;
    public AppCompatImageView themeIcon;
    public AppCompatImageButton deleteButton;
    public View selectedView;
    public ImageView previewHintView;
    public View vipIconView;
    public int innerMargin;
    public int outerMargin;

    public ThemeCardHolder(View itemView) {
        super(itemView);
        innerMargin = EventTracker.a(6.0F);
        outerMargin = EventTracker.a(14.0F);

        // Holds the same view that was passed to super.
        this.itemView = itemView;
        // findViewById returns null when the layout has no view with that id, so any of these
        // fields may be null for a layout without it.
        contentLayout = itemView.findViewById(R.id.card_view);
        // The image view id comes from another package's R class, not from this app's R.
        imageView = (ImageView) itemView.findViewById(com.applovin.mediation.adapters.google.R.id.image_view);
        themeIcon = (AppCompatImageView) itemView.findViewById(R.id.sound_super_theme_icon);
        deleteButton = (AppCompatImageButton) itemView.findViewById(R.id.delete_button_action);
        selectedView = itemView.findViewById(R.id.selected);
        previewHintView = (ImageView) itemView.findViewById(R.id.image_preview_hint);
        vipIconView = itemView.findViewById(R.id.image_vip);
        AppCompatImageView updateBtn = (AppCompatImageView) itemView.findViewById(R.id.btn_update);
        ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
    }
}
