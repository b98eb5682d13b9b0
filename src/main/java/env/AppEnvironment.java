package env;

import com.bralerix.plugin.manager.App;

import core.AppContextHolder;

/**
 * Sets up what the app's code reads from anywhere: the shared application context of the
 * running application. Called from App.onCreate and again, harmlessly, by the launcher activity.
 */
public final class AppEnvironment {

    public static synchronized void setup() {
        AppContextHolder.init(App.getContext());
    }
}
