/*
 * Zero-argument function returning a new TrackingService per invoke; ServiceLocator calls it
 * through Lazy so the tracking service is built once, on first use.
 */
package app.charge.network;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import tracking.TrackingService;

public final class TrackingServiceFactory extends Lambda<TrackingService> implements Function0<TrackingService> {
    public static final TrackingServiceFactory instance = new TrackingServiceFactory();

    public TrackingServiceFactory() {
        super(0);
    }

    @Override
    public final TrackingService invoke() {
        return new TrackingService();
    }
}
