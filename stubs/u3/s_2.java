// Stand-in for Google datatransport's SQLiteEventStore under its R8 name (datatransport is not
// served here): the members TaskResolver's event-loading case uses: l (the id of a transport
// context's row), q (read a cursor and close it), d.c() (events loaded per batch), b.a() (the clock's
// time), the cursor function type a_2 and the metadata row b.
package u3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import m3.q_2;

public class s_2 {
    public final EventStoreConfig d;
    public final Clock b = new Clock();

    public s_2(EventStoreConfig config) {
        this.d = config;
    }

    public Long l(SQLiteDatabase db, q_2 context) {
        return (Long) q(db.query("transport_contexts", new String[]{"_id"}, "backend_name = ?",
                new String[]{context.backendName}, null, null, null), cursor -> {
            Cursor rows = (Cursor) cursor;
            return rows.moveToNext() ? rows.getLong(0) : null;
        });
    }

    public static Object q(Cursor cursor, a_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface a_2 {
        Object apply(Object input);
    }

    public static final class b {
        public final String a;
        public final String b;

        public b(String key, String value) {
            this.a = key;
            this.b = value;
        }
    }

    public static final class EventStoreConfig {
        public final int loadBatchSize;

        public EventStoreConfig(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }

        public int c() {
            return loadBatchSize;
        }
    }

    public static final class Clock {
        public long a() {
            return System.currentTimeMillis();
        }
    }
}
