/*
 * Adds Kotlin-style extension functions on WelroLixUnlock, the collection of unlocked entries.
 * Entries are matched by key alone. plus never changes the receiver: it builds a new unlock object
 * only when the key is new. contains supplies the duplicate check that plus relies on.
 */
package com.bralerix.data.model.charge.unlock;

import com.bralerix.data.model.charge.WelroLixItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class WelroLixUnlockKt {
    public static final boolean contains(final WelroLixUnlock $this$contains, final WelroLixItem item) {
        Intrinsics.checkNotNullParameter($this$contains, "<this>");
        Intrinsics.checkNotNullParameter(item, "item");
        List<WelroLixUnlockItem> list = $this$contains.getList();
        // An empty list can hold no match, so the method returns false without iterating.
        if (list instanceof Collection && list.isEmpty()) {
            return false;
        }
        // true when any unlocked entry has the same key as the item
        Iterator<WelroLixUnlockItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (Intrinsics.areEqual(iterator.next().getKey(), item.getKey())) {
                return true;
            }
        }
        return false;
    }

    public static final WelroLixUnlock plus(final WelroLixUnlock $this$plus, final WelroLixItem story) {
        Intrinsics.checkNotNullParameter($this$plus, "<this>");
        Intrinsics.checkNotNullParameter(story, "story");
        // A duplicate returns the same instance unchanged. For example, adding key "a" to keys [a,
        // b] returns the original object.
        if (contains($this$plus, story)) {
            return $this$plus;
        }
        // CollectionsKt.plus returns a new list with the entry appended. Adding "c" to [a, b]
        // yields a new object holding [a, b, c].
        return new WelroLixUnlock(CollectionsKt.plus($this$plus.getList(), new WelroLixUnlockItem(story.getKey())));
    }
}
