/*
 * Maps API response objects into the app's wallpaper model in three levels: toWallpaperData
 * converts each section with toWallpaperSection, which converts each item with toWallpaper. An
 * item that lacks a key, title, thumbnail URL or lock converts to null and is dropped at the
 * section level. A section can therefore end up empty, but no section is ever dropped. The data's
 * title and offset pass through unchanged.
 */
package com.bralerix.data.model.wallpaper.api;

import com.bralerix.data.model.wallpaper.Author;
import com.bralerix.data.model.wallpaper.Lock;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperContent;
import com.bralerix.data.model.wallpaper.WallpaperData;
import com.bralerix.data.model.wallpaper.WallpaperSection;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class TransformationsKt {
    public static final Wallpaper toWallpaper(ApiWallpaper apiWallpaper) {
        Intrinsics.checkNotNullParameter(apiWallpaper, "<this>");
        int type = apiWallpaper.getType();
        String key = apiWallpaper.getKey();
        String title = apiWallpaper.getTitle();
        WallpaperContent content = apiWallpaper.getContent();
        String thumbUrl = apiWallpaper.getThumbUrl();
        Author author = apiWallpaper.getAuthor();
        Lock lock = apiWallpaper.getLock();
        // Only these four fields are required; content and author may be null and still produce a
        // Wallpaper. For example, an item that has a key and a title but no thumbUrl is rejected.
        if (key == null || title == null || thumbUrl == null || lock == null) {
            return null;
        }
        return new Wallpaper(type, key, title, content, thumbUrl, author, lock);
    }

    public static final WallpaperSection toWallpaperSection(ApiWallpaperSection apiWallpaperSection) {
        Intrinsics.checkNotNullParameter(apiWallpaperSection, "<this>");
        Iterable items = apiWallpaperSection.getItems();
        ArrayList arrayList = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            // Null results are skipped, so a section can hold fewer wallpapers than the API sent;
            // three items with one missing its lock give a section of two.
            Wallpaper wallpaper = toWallpaper((ApiWallpaper) it.next());
            if (wallpaper != null) {
                arrayList.add(wallpaper);
            }
        }
        return new WallpaperSection(arrayList);
    }

    public static final WallpaperData toWallpaperData(ApiWallpaperData apiWallpaperData) {
        Intrinsics.checkNotNullParameter(apiWallpaperData, "<this>");
        String title = apiWallpaperData.getTitle();
        Iterable sections = apiWallpaperData.getSections();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sections, 10));
        Iterator it = sections.iterator();
        while (it.hasNext()) {
            // Each API section yields exactly one section in the same order, so the output list
            // has the input's size.
            arrayList.add(toWallpaperSection((ApiWallpaperSection) it.next()));
        }
        int offset = apiWallpaperData.getOffset();
        return new WallpaperData(title, arrayList, offset);
    }
}
