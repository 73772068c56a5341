/*
 * Dagger factory whose single shared instance returns a new HttpLoggingInterceptor on every get,
 * left at the interceptor's default logging level.
 */
package com.dravidor.calculator.http.retrofit;

import dagger.internal.Factory;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorFactory implements Factory {

    private static final HttpLoggingInterceptorFactory instance = new HttpLoggingInterceptorFactory();

    @Override
    public Object get() {
        return createInterceptor();
    }

    public HttpLoggingInterceptor createInterceptor() {
        return new HttpLoggingInterceptor();
    }

    public static HttpLoggingInterceptorFactory create() {
        return instance;
    }
}
