// Stand-in for Google datatransport's R8-named cursor reader that TaskResolver passes to s_2.q
// (datatransport is not served here): each events row (_id, transport_name, ..., payload) becomes a
// persisted event of the context, added to the list.
package u3;

import android.database.Cursor;

import java.util.HashMap;
import java.util.List;

import m3.m_2;
import m3.q_2;

public final class n_2 implements s_2.a_2 {
    public final s_2 store;
    public final List<Object> events;
    public final q_2 context;

    public n_2(s_2 store, List<Object> events, q_2 context) {
        this.store = store;
        this.events = events;
        this.context = context;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            m_2 event = new m_2(cursor.getString(1), cursor.getBlob(5), new HashMap<>());
            events.add(new b(cursor.getLong(0), context, event));
        }
        return null;
    }
}
