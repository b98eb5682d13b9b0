/*
 * Zero-argument function that builds a new ServiceLocator; its single instance is the initializer
 * of ServiceLocator's synchronized lazy value, so a completed run is not repeated.
 */
package app.service;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceLocatorInitializer extends Lambda implements Function0 {
    public static final ServiceLocatorInitializer instance = new ServiceLocatorInitializer();

    public ServiceLocatorInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ServiceLocator();
    }
}
