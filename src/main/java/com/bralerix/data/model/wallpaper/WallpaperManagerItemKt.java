/*
 * Wraps each wallpaper of a list in a WallpaperManagerItem whose flag starts false, keeping the
 * list order.
 */
package com.bralerix.data.model.wallpaper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WallpaperManagerItemKt {
    public static final List<WallpaperManagerItem> toManagerItems(List<Wallpaper> list) {
        boolean z10;
        // A null list and an empty list both give an empty list rather than a new ArrayList.
        if (list != null && !list.isEmpty()) {
            z10 = false;
        } else {
            z10 = true;
        }
        if (z10) {
            return CollectionsKt.emptyList();
        }
        // The size of the input list sets the initial capacity, because the input is a collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Wallpaper wallpaper : list) {
            arrayList.add(new WallpaperManagerItem(wallpaper, false));
        }
        return arrayList;
    }
}
