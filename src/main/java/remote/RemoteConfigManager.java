package remote;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the app's remote config client (the Firebase Remote Config stand-in), made on first use.
 */
public final class RemoteConfigManager {
    public static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    public static final Lazy remoteConfig = LazyKt.lazy(() -> new k8.d_2());
}
