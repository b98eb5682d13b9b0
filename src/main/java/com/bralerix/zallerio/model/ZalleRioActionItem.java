/*
 * Describes an action tile in a cool-font list: bind fills a view holder with its background and
 * icon, and onClick opens the entry screen. The source string decides which entry source the
 * screen is opened with.
 */
package com.bralerix.zallerio.model;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bralerix.data.model.Item;
import com.bralerix.ui.entry.EntryActivity;

import holder.CoolFontViewHolder;

public class ZalleRioActionItem implements Item {
    @DrawableRes
    private final int bgResId;
    /**
     * When true, bgResId is set directly on the view. When false, it is loaded through Glide.
     */
    private boolean bgIsColor;
    @DrawableRes
    private final int iconResId;

    private String source;

    public ZalleRioActionItem(@DrawableRes int bgResId, boolean bgIsColor, @DrawableRes int iconResId, String source) {
        this.bgResId = bgResId;
        this.bgIsColor = bgIsColor;
        this.iconResId = iconResId;
        this.source = source;
    }

    public void bind(@NonNull CoolFontViewHolder holder) {
        if (bgIsColor) {
            // Clearing cancels any Glide request still attached to the recycled view, so an
            // earlier async load cannot later overwrite the directly set resource.
            Glide.with(holder.bgImage.getContext()).clear(holder.bgImage);
            holder.bgImage.setImageResource(bgResId);
        } else {
            Glide.with(holder.bgImage.getContext()).load(bgResId).into(holder.bgImage);
        }
        holder.iconImage.setImageResource(iconResId);
        // Text and indicator are hidden on every bind. This resets any state a recycled holder may
        // still show from another item.
        holder.textView.setVisibility(View.GONE);
        holder.indicatorView.setVisibility(View.GONE);
        holder.iconImage.setVisibility(View.VISIBLE);
        holder.bgImage.setVisibility(View.VISIBLE);
    }

    public void onClick(final Context context) {
        if (context == null) {
            return;
        }
        // The default source is "kb_cool_font_recom". Only a source equal to "nomal" switches it
        // to "kb_cool_font_my", and a null source keeps the default.
        Intent intent = EntryActivity.createSourceIntent(context, "kb_cool_font_recom");
        if ("nomal".equals(source)){
            intent = EntryActivity.createSourceIntent(context, "kb_cool_font_my");
        }
        intent.setClass(context, EntryActivity.class);
        intent.putExtra("from_zallerio", true);
        // NEW_TASK allows starting from a non-Activity context. CLEAR_TOP removes activities
        // stacked above an existing EntryActivity instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
