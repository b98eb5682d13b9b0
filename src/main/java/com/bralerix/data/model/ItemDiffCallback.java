/*
 * Tells RecyclerView's DiffUtil how to compare list items of many types through one shared
 * singleton. Item identity is plain equality. A content check is made only for two items of the
 * same listed type. Most of those types are compared by equality, while loading, apply-succeeded,
 * ad-placeholder and internal-wallpaper items always count as unchanged. Items of different types,
 * or of a type not listed, always report changed contents.
 */
package com.bralerix.data.model;

import androidx.recyclerview.widget.DiffUtil;

import com.bralerix.data.model.charge.WelroLixItem;
import com.bralerix.data.model.charge.WelroLixSection;
import com.bralerix.data.model.keyboard.CustomizeList;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.data.model.keyboard.TryoutKeyboardAd;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;

import kotlin.jvm.internal.Intrinsics;

import app.settings.SettingsItem;

/**
 * DiffUtil calls areContentsTheSame only after areItemsTheSame has returned true for the same
 * pair.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<Item> {

    public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

    private ItemDiffCallback() {

    }

    @Override
    public boolean areItemsTheSame(final Item oldItem, final Item newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Equals, not identity: a rebuilt but equal item counts as the same item, so DiffUtil
        // keeps it in place.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    /**
     * Checks run in order, and the first branch where both items have the matching type decides
     * the result. For example, a ThemeItem paired with a LoadingItem matches no branch and falls
     * through to false.
     */
    @Override
    public boolean areContentsTheSame(final Item oldItem, final Item newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (oldItem instanceof ThemeItem && newItem instanceof ThemeItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        } else if (oldItem instanceof PreviewItem && newItem instanceof PreviewItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        } else if (oldItem instanceof CustomizeList && newItem instanceof CustomizeList) {
            return Intrinsics.areEqual(oldItem, newItem);
        } else if (oldItem instanceof WallpaperPreviewItem && newItem instanceof WallpaperPreviewItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        } else if (oldItem instanceof WallpaperItem && newItem instanceof WallpaperItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        } else if (oldItem instanceof InternalWallpaperItem && newItem instanceof InternalWallpaperItem) {
            // Any two internal wallpaper items count as equal in content, whatever their fields
            // hold, so DiffUtil never rebinds them on content grounds.
            return true;
        } else if (oldItem instanceof WelroLixItem && newItem instanceof WelroLixItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        } else if (oldItem instanceof WelroLixSection && newItem instanceof WelroLixSection) {
            return Intrinsics.areEqual(oldItem, newItem);
        } else if (oldItem instanceof TitleItem && newItem instanceof TitleItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        } else if (oldItem instanceof LoadingItem && newItem instanceof LoadingItem) {
            // Loading, apply-succeeded and ad-placeholder items carry no compared state, so a
            // matching pair is always reported unchanged. For apply-succeeded items this also
            // means a new onClick is not treated as a change.
            return true;
        } else if(oldItem instanceof ApplySucceedItem && newItem instanceof ApplySucceedItem) {
            return true;
        } else if (oldItem instanceof AdPlaceholderItem && newItem instanceof AdPlaceholderItem) {
            return true;
        }else if (oldItem instanceof NativeAdItem && newItem instanceof NativeAdItem){
            return Intrinsics.areEqual(oldItem, newItem);
        } else if (oldItem instanceof TryoutKeyboardTitle && newItem instanceof TryoutKeyboardTitle) {
            return Intrinsics.areEqual(oldItem, newItem);
        } else if (oldItem instanceof TryoutKeyboardAd && newItem instanceof TryoutKeyboardAd){
            return Intrinsics.areEqual(oldItem, newItem);
        } else if (oldItem instanceof SettingsItem && newItem instanceof SettingsItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
        // Reached when the types differ or the type is not listed. DiffUtil then treats the pair
        // as changed and rebinds it.
        return false;
    }
}
