package download;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the package names of the theme downloads the user started.
 */
public final class DownloadTracker {
    private static final DownloadTracker instance = new DownloadTracker();
    private final Set<String> packages = Collections.synchronizedSet(new HashSet<>());

    public static DownloadTracker getInstance() {
        return instance;
    }

    public void track(String packageName) {
        packages.add(packageName);
    }
}
