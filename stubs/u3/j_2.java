// Stand-in for Google datatransport's PersistedEvent under its R8 name (datatransport is not served
// here): an event (a) with its row id (b) and transport context (c).
package u3;

import m3.m_2;
import m3.q_2;

public abstract class j_2 {
    public abstract m_2 a();

    public abstract long b();

    public abstract q_2 c();
}
