package tracking;

import android.os.Bundle;

/**
 * Parameters of one analytics event, kept in a Bundle. The nested and sibling parameter classes
 * (Builder, EventInfo.Builder, TrackEvent.EventParams, TrackEvent.Extra, ...) are this same bag
 * under the names their callers use.
 */
public class EventParams {
    public final Bundle bundle = new Bundle();

    public void put(String key, Object value) {
        bundle.putString(key, value == null ? null : String.valueOf(value));
    }

    @Override
    public String toString() {
        return toText(bundle);
    }

    /** Renders a Bundle, an EventParams or anything else as one line for the log. */
    public static String toText(Object params) {
        if (params instanceof EventParams) {
            params = ((EventParams) params).bundle;
        }
        if (!(params instanceof Bundle)) {
            return String.valueOf(params);
        }
        Bundle b = (Bundle) params;
        StringBuilder sb = new StringBuilder("{");
        for (String key : new java.util.TreeSet<>(b.keySet())) {
            if (sb.length() > 1) {
                sb.append(", ");
            }
            sb.append(key).append('=').append(b.get(key));
        }
        return sb.append('}').toString();
    }

    public static class Builder extends EventParams {
    }
}
