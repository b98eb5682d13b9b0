// Stand-in for an R8-named cursor reader that TaskResolver passes to u3.s_2.q (Google datatransport
// internals; not served here, R8 put it under this name): each event_metadata row (event_id, name,
// value) is added to the set of its event id in the map.
package androidx.camera.core.impl.utils.futures;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import u3.s_2;

public final class a_2 implements s_2.a_2 {
    public final Map<Long, Set<s_2.b>> map;

    public a_2(Map<Long, Set<s_2.b>> map) {
        this.map = map;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set<s_2.b> set = map.get(id);
            if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
            }
            set.add(new s_2.b(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
