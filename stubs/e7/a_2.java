// Stand-in for Firebase Analytics' AnalyticsConnector under its R8 name (Firebase is not served
// here): h(origin, listener) registers one listener per origin and returns its handle, or null when
// that origin already has one; the events logged through it are kept.
package e7;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

import h7.b;

public class a_2 {
    public final HashMap<String, b> listeners = new HashMap<>();
    public final ArrayList<Bundle> events = new ArrayList<>();

    public a_3 h(String origin, b listener) {
        if (listeners.containsKey(origin)) {
            return null;
        }
        listeners.put(origin, listener);
        return new a_3(origin);
    }

    public static class a_3 {
        public final String origin;

        public a_3(String origin) {
            this.origin = origin;
        }
    }
}
