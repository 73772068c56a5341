/*
 * Sets ApiClient's package-private fields from outside its constructor; ApiClientFactory calls all
 * three setters on each new client before returning it.
 */
package com.dravidor.calculator.http.retrofit;

import app.ads.nativead.MemoryCache;
import app.ads.nativead.NetworkConfig;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiClientInjector {

    public static void setServiceCache(ApiClient instance, MemoryCache serviceCache) {
        instance.serviceCache = serviceCache;
    }

    public static void setRetrofitProvider(ApiClient instance, Provider<Retrofit> retrofitProvider) {
        instance.retrofitProvider = retrofitProvider;
    }

    public static void setSettings(ApiClient instance, NetworkConfig settings) {
        instance.settings = settings;
    }
}
