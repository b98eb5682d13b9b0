/*
 * Zero-argument function that builds a new ConfigService on each invoke; ServiceLocator wraps it
 * in a Lazy so the shared instance is built on first access.
 */
package app.charge.network;

import configservice.ConfigService;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConfigServiceFactory extends Lambda<ConfigService> implements Function0<ConfigService> {
    public static final ConfigServiceFactory instance = new ConfigServiceFactory();

    public ConfigServiceFactory() {
        super(0);
    }

    @Override
    public final ConfigService invoke() {
        return new ConfigService();
    }
}
