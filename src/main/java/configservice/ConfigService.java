package configservice;

/**
 * The app's switches that the server's config may turn (ServiceLocator.configService).
 * managementDisabled hides the emoji panel's management tab; nothing turns it on yet.
 */
public final class ConfigService {
    public static boolean managementDisabled;
}
