// Stand-in for the Facebook SDK's app events logger under its R8 name (the SDK is not used here):
// only its flush behaviours b.
package com.facebook.appevents;

public final class m_2 {
    public enum b {
        AUTO, EXPLICIT_ONLY
    }
}
