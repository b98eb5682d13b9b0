// Stand-in for the Facebook SDK's app events logger internals under their R8 name (the SDK is not
// used here): c.DownloadTabTitleStrategy(), the flush behaviour in force.
package com.facebook.appevents;

public final class o_2 {
    public static final o_2 c = new o_2();
    public m_2.b behavior = m_2.b.AUTO;

    public m_2.b b() {
        return behavior;
    }
}
