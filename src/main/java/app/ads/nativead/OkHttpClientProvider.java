/*
 * Dagger Factory that builds an OkHttpClient by calling NetworkModule.provideOkHttpClient with the
 * Application, builder, network config and logging interceptor taken from the injected providers.
 * Nothing is cached here: each get pulls the four inputs again and builds a new client, so reuse
 * depends on how each input provider is wrapped. In DaggerHttpComponent the builder, config and
 * interceptor come from DoubleCheck providers and the Application from an instance factory.
 */
package app.ads.nativead;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;
    private final Provider<NetworkConfig> networkConfigProvider;
    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    public OkHttpClientProvider(
            NetworkModule module,
            Provider<Application> applicationProvider,
            Provider<OkHttpClient.Builder> okHttpBuilderProvider,
            Provider<NetworkConfig> networkConfigProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.okHttpBuilderProvider = okHttpBuilderProvider;
        this.networkConfigProvider = networkConfigProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    public OkHttpClient get() {
        // The four providers are read in argument order before the module call; a null result
        // throws NullPointerException with the shown message.
        return Preconditions
                .checkNotNull(
                        module.provideOkHttpClient(
                                applicationProvider.get(),
                                okHttpBuilderProvider.get(),
                                networkConfigProvider.get(),
                                loggingInterceptorProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only forwards its arguments to the constructor.
     */
    public static OkHttpClientProvider create(
            NetworkModule module,
            Provider<Application> applicationProvider,
            Provider<OkHttpClient.Builder> builderProvider,
            Provider<NetworkConfig> networkConfigProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {

        return new OkHttpClientProvider(
                module,
                applicationProvider,
                builderProvider,
                networkConfigProvider,
                loggingInterceptorProvider);
    }
}
