// Stand-in for Google datatransport's Uploader under its R8 name (datatransport is not served here):
// its client health metrics store i, where i.e(count, reason, logSource) adds up dropped events and
// i.g() clears them once reported.
package t3;

import java.util.HashMap;

import q3.c_2;

public class l_2 {
    public final Metrics i = new Metrics();

    public static final class Metrics {
        public final HashMap<String, Integer> dropped = new HashMap<>();

        public void e(int count, c_2.a_2 reason, String logSource) {
            String key = logSource + "/" + reason;
            Integer before = dropped.get(key);
            dropped.put(key, (before == null ? 0 : before) + count);
        }

        public void g() {
            dropped.clear();
        }
    }
}
