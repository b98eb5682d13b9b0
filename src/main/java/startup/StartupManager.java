package startup;

import com.bralerix.plugin.manager.App;

import app.feature.AppExecutors;
import app.peldefen.SilentPushHelper;
import service.ServiceManager;
import service.ServiceType;

/**
 * Work started once the main screen is up: the install-referrer service (install attribution) and
 * the silent re-engagement push, which shows only when its own rules allow.
 */
public final class StartupManager {
    private static final StartupManager instance = new StartupManager();
    public boolean started;

    public static StartupManager getInstance() {
        return instance;
    }

    /** Only the first call in a process does anything. */
    public final void start() {
        if (started) {
            return;
        }
        started = true;
        ServiceManager.instance.dispatch(ServiceType.SERVICE_INSTALL_REFERRER);
        AppExecutors.executor.execute(new SilentPushHelper.SilentPushTask(App.getContext()));
    }
}
