// Stand-in for the Facebook SDK's app event collection under its R8 name (the SDK is not used here):
// d(key) is the state of a known app (null for an unknown one), c() the events waiting in all.
package com.facebook.appevents;

import java.util.HashMap;

public final class d_2 {
    public final HashMap<a_2, x_2> states = new HashMap<>();

    public synchronized x_2 d(a_2 key) {
        return states.get(key);
    }

    public synchronized int c() {
        int count = 0;
        for (x_2 state : states.values()) {
            count += state.events.size();
        }
        return count;
    }

    public synchronized void clear() {
        for (x_2 state : states.values()) {
            state.events.clear();
        }
    }
}
