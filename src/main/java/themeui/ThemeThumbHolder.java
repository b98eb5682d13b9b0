/*
 * Caches the views of one theme thumbnail cell, progress bar included, so binding code can reach
 * them without repeated lookups.
 */
package themeui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import base.BaseViewHolder;

import com.ikeyboard.theme.blue.paris.butterfly.R;

public final class ThemeThumbHolder extends BaseViewHolder {
    public View cardView;
    public ImageView imageView;
    public AppCompatImageView soundThemeIcon;
    public AppCompatImageButton deleteButton;
    public View selectedView;
    public ImageView previewHintView;
    public View vipIconView;
    public ProgressBar progressBar;

    public ThemeThumbHolder(View itemView) {
        super(itemView);
        // Each lookup returns null when the inflated layout has no view with that id, so binding
        // code must allow for null fields.
        cardView = itemView.findViewById(R.id.card_view);
        imageView = (ImageView) itemView.findViewById(com.applovin.mediation.adapters.google.R.id.image_view);
        soundThemeIcon = (AppCompatImageView) itemView.findViewById(R.id.sound_super_theme_icon);
        deleteButton = (AppCompatImageButton) itemView.findViewById(R.id.delete_button_action);
        selectedView = itemView.findViewById(R.id.selected);
        previewHintView = (ImageView) itemView.findViewById(R.id.image_preview_hint);
        vipIconView = itemView.findViewById(R.id.image_vip);
        AppCompatImageView updateBtn = (AppCompatImageView) itemView.findViewById(R.id.btn_update);
        // Unlike ThemeCardHolder, this holder keeps the progress bar in a field.
        progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
    }
}
