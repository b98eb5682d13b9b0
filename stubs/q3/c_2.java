// Stand-in for Google datatransport's LogEventDropped under its R8 name (datatransport is not served
// here): only its drop reasons a_2, of which TaskResolver names INVALID_PAYLOD (sic).
package q3;

public final class c_2 {
    public enum a_2 {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }
}
