/*
 * Tracks attempts: the start time is set at construction and the attempt count starts at zero.
 */
package app.retry;

public final class RetryTracker {
    public long startTime = System.currentTimeMillis();
    public int attemptCount = 0;
}
