package app.ads.nativead;

import android.app.Application;

import com.dravidor.calculator.http.retrofit.HttpLoggingInterceptor;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Provider that builds an OkHttpClient through the module on every get(); it keeps no client of
 * its own.
 */
public final class OkHttpClientProvider implements dagger.internal.b {
    private final NetworkModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;
    private final Provider<NetworkConfig> networkConfigProvider;
    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    @Override
    public Object b() {
        return get();
    }

    /**
     * The parameter named provider supplies the OkHttp builder.
     */
    public OkHttpClientProvider(
            NetworkModule module,
            Provider<Application> applicationProvider,
            Provider<OkHttpClient.Builder> provider,
            Provider<NetworkConfig> networkConfigProvider,
            Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.okHttpBuilderProvider = provider;
        this.networkConfigProvider = networkConfigProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    /**
     * Dependencies are resolved at call time, in argument order, from the providers given at
     * construction. A null client from the module throws NullPointerException.
     */
    public OkHttpClient get() {
        return Preconditions
                .checkNotNull(
                        module.provideOkHttpClient(
                                applicationProvider.b(),
                                okHttpBuilderProvider.b(),
                                networkConfigProvider.b(),
                                loggingInterceptorProvider.b()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static factory the component uses; it only forwards to the constructor.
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
