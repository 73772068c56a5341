/*
 * Builds ApiClient instances for Dagger: each get call creates a new client and fills its fields
 * through ApiClientInjector. The memory cache and network settings are resolved from their
 * providers at creation time. The Retrofit provider itself is handed over instead, so Retrofit is
 * only obtained when createService first needs it.
 */
package com.dravidor.calculator.http.retrofit;

import app.ads.nativead.MemoryCache;
import app.ads.nativead.NetworkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiClientFactory implements Factory {

    private final Provider<MemoryCache> serviceCacheProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<NetworkConfig> settingsProvider;

    @Override
    public Object get() {
        return newApiClient();
    }

    public ApiClientFactory(Provider<MemoryCache> serviceCacheProvider,
                            Provider<Retrofit> retrofitProvider,
                            Provider<NetworkConfig> settingsProvider) {
        this.serviceCacheProvider = serviceCacheProvider;
        this.retrofitProvider = retrofitProvider;
        this.settingsProvider = settingsProvider;
    }

    public ApiClient newApiClient() {
        ApiClient instance = new ApiClient();
        ApiClientInjector.setServiceCache(instance, serviceCacheProvider.get());
        ApiClientInjector.setRetrofitProvider(instance, retrofitProvider);
        ApiClientInjector.setSettings(instance, settingsProvider.get());
        return instance;
    }

    /**
     * This static entry point only wraps the three providers; nothing is resolved until get or
     * newApiClient is called.
     */
    public static ApiClientFactory create(Provider<MemoryCache> serviceCacheProvider,
                                          Provider<Retrofit> retrofitProvider,
                                          Provider<NetworkConfig> settingsProvider) {
        return new ApiClientFactory(serviceCacheProvider, retrofitProvider, settingsProvider);
    }
}
