package core;

/**
 * The app's component settings the feature-list request checks for (AppExecutors.ComponentHolder).
 */
public final class Components {
    /** The request settings: present once the app is set up; its values come from the base-URL setting. */
    public static final class RequestConfig {
    }
}
