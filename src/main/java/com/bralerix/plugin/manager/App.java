/*
 * Application that stores its application context in a static field, then runs
 * AppEnvironment.setup.
 */
package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

import env.AppEnvironment;

public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this line runs.
        context = getApplicationContext();
        AppEnvironment.setup();
    }
}
