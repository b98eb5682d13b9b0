package logging;

/** Starts a log line: a StringBuilder holding the text given (the helper appears under four names). */
public final class LogMessage {
    public static StringBuilder message(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder begin(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
