/*
 * Process-wide holder of shared network services: the config and tracking services are built by
 * their factories on first access through Lazy, while the category theme source is created eagerly
 * at class load.
 */
package app.charge.network;

import app.data.remote.CategoryThemesSource;

import kotlin.Lazy;

import util.LazyFactory;

public final class ServiceLocator {
    public static final Lazy configService;
    public static final Lazy trackingService;
    public static final CategoryThemesSource categoryThemesSource = new CategoryThemesSource();
    public static final ServiceLocator instance = new ServiceLocator();

    static {
        configService = (Lazy) LazyFactory.of(ConfigServiceFactory.instance);
        trackingService = (Lazy) LazyFactory.of(TrackingServiceFactory.instance);
    }

}
