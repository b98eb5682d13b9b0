/*
 * Holds two global static fields, a reward flag and an action callback, shared process-wide.
 */
package ads;

public final class AdFlags {
    public static boolean rewardGranted;
    public static Listener listener;

    public interface Listener {
        void onAction();
    }
}
