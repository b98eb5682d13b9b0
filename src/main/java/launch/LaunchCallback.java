package launch;

/**
 * Implemented by the activity that hosts the splash: it opens the next screen once the splash ends.
 */
public interface LaunchCallback {
    void openPushActivity(String data);

    void openMainActivity();
}
