package util;

/** Logs a caught exception through ErrorReporter. */
public final class ExceptionLogger {
    public static void log(Throwable e) {
        ErrorReporter.report(e);
    }
}
