package expiry;

import strategies.PriorityLoadStrategy;

/** Priority loading whose wait for the first-priority unit expires after interval ms. */
public final class TimedExpiryPolicy extends PriorityLoadStrategy {
    public TimedExpiryPolicy(long interval) {
        super(interval);
    }
}
