package env;

import com.bralerix.plugin.manager.App;

import core.AppContextHolder;

/**
 * Sets up, once a process, what the app's code reads from anywhere: the shared application
 * context. Called from App.onCreate and again, harmlessly, by the launcher activity.
 */
public final class AppEnvironment {
    private static boolean ready;

    public static synchronized void setup() {
        if (ready) {
            return;
        }
        ready = true;
        AppContextHolder.init(App.getContext());
    }
}
