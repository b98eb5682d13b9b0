/*
 * Process-wide singleton, created under a synchronized lazy value on the first getInstance call,
 * that creates Retrofit service implementations and keeps them by class name.
 */
package app.service;

import retrofit2.Retrofit;

import java.util.HashMap;

import kotlin.Lazy;

public final class ServiceLocator {
    public static final Lazy lazyInstance = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, ServiceLocatorInitializer.instance);
    /**
     * Keys are the service class's binary name and values the created implementation; while this
     * is null nothing is cached, so each get creates a new instance.
     */
    public HashMap cache;
    public Retrofit serviceProvider;

    public static final ServiceLocator getInstance() {
        return (ServiceLocator) lazyInstance.getValue();
    }

    // Returns the cached service for the type, or creates it through the provider and caches it.
    public final <T> T get(Class<T> serviceType) {
        String serviceName = serviceType.getName();
        HashMap cache = this.cache;
        // A cache hit returns at once, so repeated calls for one interface share one instance.
        T cachedService = cache != null ? (T) cache.get(serviceName) : null;
        if (cachedService != null) {
            return cachedService;
        }
        try {
            T service = null;
            Retrofit provider = this.serviceProvider;
            if (provider != null) {
                service = (T) provider.create(serviceType);
            }
            // With no provider, or a null result, null is returned and nothing is cached, so the
            // next call tries again.
            if (service == null) {
                return service;
            }
            try {
                HashMap cache2 = this.cache;
                if (cache2 != null) {
                    cache2.put(serviceName, service);
                    return service;
                }
                return service;
            } catch (Exception e) {
                e.printStackTrace();
                return service;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }
}
