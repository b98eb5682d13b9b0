// Stand-in for Google datatransport's AutoValue PersistedEvent under its R8 name (datatransport is
// not served here).
package u3;

import m3.m_2;
import m3.q_2;

public final class b extends j_2 {
    public final long id;
    public final q_2 context;
    public final m_2 event;

    public b(long id, q_2 context, m_2 event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public m_2 a() {
        return event;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public q_2 c() {
        return context;
    }
}
