/*
 * Predicate for SaveWelroLixHistoryJob's removeAll; it matches stored entries whose key equals the
 * new item's key, using null-safe equality, so the old copy is dropped before the item is
 * reinserted.
 */
package app.welrolix.data;

import com.bralerix.data.model.charge.WelroLixItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveWelroLixKeyPredicate extends Lambda implements Function1 {
    public final WelroLixItem item;

    public SaveWelroLixKeyPredicate(WelroLixItem item) {
        super(1);
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        WelroLixItem it = (WelroLixItem) obj;
        return Intrinsics.areEqual(it.getKey(), item.getKey());
    }
}
