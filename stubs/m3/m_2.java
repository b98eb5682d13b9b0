// Stand-in for Google datatransport's EventInternal under its R8 name (datatransport is not served
// here): one stored event and its metadata; j() copies it into a builder, a_2.b adds metadata and
// a_2.c builds the event again.
package m3;

import java.util.HashMap;
import java.util.Map;

public class m_2 {
    public final String transportName;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public m_2(String transportName, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.metadata = metadata;
    }

    public a_2 j() {
        return new a_2(this);
    }

    public static class a_2 {
        public final String transportName;
        public final byte[] payload;
        public final HashMap<String, String> metadata;

        public a_2(m_2 event) {
            this.transportName = event.transportName;
            this.payload = event.payload;
            this.metadata = new HashMap<>(event.metadata);
        }

        public a_2 b(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public m_2 c() {
            return new m_2(transportName, payload, metadata);
        }
    }
}
