package com.bralerix.model.app;

/** A remote configuration value kept by the config caches. */
public interface Config {
}
