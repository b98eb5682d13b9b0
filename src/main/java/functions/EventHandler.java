package functions;

/**
 * The ad events listener an AdMob config may carry; AdMobProvider keeps the latest one.
 */
public interface EventHandler {
}
