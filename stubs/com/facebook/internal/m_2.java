// Stand-in for an R8-named Facebook SDK internal (the SDK's logger, m_2): the app's CloudBridge
// settings code names its companion e_3 and logs nothing through it.
package com.facebook.internal;

public final class m_2 {
    public static final m_2 e_3 = new m_2();
}
