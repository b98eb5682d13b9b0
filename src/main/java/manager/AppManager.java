package manager;

import android.content.pm.PackageInfo;

import com.bralerix.plugin.manager.App;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Knows which packages are installed, so theme lists can tell installed theme packages apart.
 * init() reads the list again.
 */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Set<String> installed = new HashSet<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        installed.clear();
        List<PackageInfo> packages = App.getContext().getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            installed.add(info.packageName);
        }
    }

    public synchronized boolean isInstalled(String packageName) {
        return installed.contains(packageName);
    }
}
