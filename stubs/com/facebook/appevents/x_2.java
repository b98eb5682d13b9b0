// Stand-in for the Facebook SDK's per-app session events state under its R8 name (the SDK is not
// used here): a(event) adds an event waiting to be sent.
package com.facebook.appevents;

import java.util.ArrayList;

public final class x_2 {
    public final ArrayList<c_2> events = new ArrayList<>();

    public synchronized void a(c_2 event) {
        events.add(event);
    }
}
