/*
 * Caches one component and rebuilds it when called with a different Application object, compared
 * by identity. The method is synchronized so concurrent first calls build it only once.
 */
package app.ads.nativead;

import android.app.Application;

/**
 * Builds the application's network component once per application.
 */
public final class AppModules {

    private static AppComponent component;
    private static Application application;

    private AppModules() {
    }

    /**
     * Builds the component early, so AppHolder later receives the same instance for this
     * application.
     */
    public static void init(Application app) {
        component(app);
    }

    static synchronized AppComponent component(Application app) {
        if (component == null || application != app) {
            application = app;
            component = DaggerHttpComponent.builder().application(app).build();
        }
        return component;
    }
}
