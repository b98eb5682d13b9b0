package subscription;

/**
 * A running request that its observer may cancel.
 */
public interface Subscription {
    void cancel();
}
