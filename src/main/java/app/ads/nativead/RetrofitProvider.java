/*
 * Dagger Factory that assembles a Retrofit instance through NetworkModule.provideRetrofit from a
 * builder, an OkHttpClient and the NetworkConfig taken from its providers. It keeps no result, so
 * each get builds a new Retrofit, and since the component's okHttpClientProvider caches nothing
 * either, each get also builds a new OkHttpClient.
 */
package app.ads.nativead;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<Retrofit.Builder> retrofitBuilderProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<NetworkConfig> networkConfigProvider;

    public RetrofitProvider(
            NetworkModule module,
            Provider<Retrofit.Builder> retrofitBuilderProvider,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<NetworkConfig> networkConfigProvider) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.networkConfigProvider = networkConfigProvider;
    }

    public Retrofit get() {
        // A null from the module throws NullPointerException with the shown message; an exception
        // from Retrofit's build, such as one for a missing base URL, passes through.
        return Preconditions
                .checkNotNull(
                        module.provideRetrofit(
                                retrofitBuilderProvider.get(),
                                okHttpClientProvider.get(),
                                networkConfigProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RetrofitProvider create(
            NetworkModule module,
            Provider<Retrofit.Builder> retrofitBuilderProvider,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<NetworkConfig> networkConfigProvider) {

        return new RetrofitProvider(
                module,
                retrofitBuilderProvider,
                okHttpClientProvider,
                networkConfigProvider);
    }
}
