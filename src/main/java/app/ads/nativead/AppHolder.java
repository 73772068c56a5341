/*
 * Process-wide singleton: init builds it from the application context together with that
 * application's component from AppModules. The static getters read through instance, so they throw
 * NullPointerException if init has not run.
 */
package app.ads.nativead;

import android.app.Application;
import android.content.Context;

import com.dravidor.calculator.http.retrofit.ApiClient;

/**
 * Holds the application context and the network component. The rate server's base URL comes from
 * the system property calculator.rate.url (default: this machine), never from the caller.
 */
public final class AppHolder {

    public static final String RATE_URL_PROPERTY = "calculator.rate.url";
    private static final String LOCAL_RATE_URL = "http://127.0.0.1:8083/";

    /**
     * Marked volatile so an instance set by init on one thread is seen by getters on other
     * threads.
     */
    private static volatile AppHolder instance;
    private final Context context;
    private final AppComponent component;

    private AppHolder(Context context) {
        this.context = context.getApplicationContext();
        // The cast requires getApplicationContext to return the Application object; AppModules
        // keeps reusing its component while the same Application is passed.
        this.component = AppModules.component((Application) this.context);
    }

    public static void init(Context context) {
        instance = new AppHolder(context);
    }

    public static AppHolder getInstance() {
        return instance;
    }

    public void setBaseUrl(String url) {
        component.getNetworkConfig().setBaseUrl(System.getProperty(RATE_URL_PROPERTY, LOCAL_RATE_URL));
    }

    public static Context getContext() {
        return instance.context;
    }

    public static ApiClient getApiClient() {
        return instance.component.getApiClient();
    }
}
