/*
 * Entry point of the dependency graph, giving the application, the network config and the API
 * client; its Builder needs the application before build.
 */
package app.ads.nativead;

import android.app.Application;

import com.dravidor.calculator.http.retrofit.ApiClient;

public interface AppComponent {

    Application getApplication();

    NetworkConfig getNetworkConfig();

    ApiClient getApiClient();

    interface Builder {
        Builder application(Application application);

        AppComponent build();
    }
}
