/*
 * Process-wide registry that maps service names to instances; the single instance is built eagerly
 * and registers the sound service under "kika_sound".
 */
package com.kika.modulesystem;

import com.kika.kikaguide.moduleBussiness.sound.SoundService;

import java.util.HashMap;

/**
 * The app's own services, looked up by name ("kika_sound").
 */
public final class SystemContext {
    private static final SystemContext instance = new SystemContext();
    private final HashMap<String, Object> services = new HashMap<>();

    private SystemContext() {
        services.put("kika_sound", new SoundService());
    }

    public static SystemContext getInstance() {
        return instance;
    }

    /**
     * Gives null for any name that was not registered.
     */
    public Object getSystemService(String name) {
        return services.get(name);
    }
}
