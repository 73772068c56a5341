/*
 * Dagger factory for NetworkConfig. get() fetches one OkHttpClient.Builder and one
 * Retrofit.Builder from the injected providers and wraps them in a fresh NetworkConfig. Nothing is
 * cached here, so whether two configs share builders depends on what those providers return.
 */
package app.ads.nativead;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Provider of the network settings; each get() builds a new NetworkConfig over the builders the
 * given providers return.
 */
public final class NetworkConfigProvider implements Factory<NetworkConfig> {
    private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;
    private final Provider<Retrofit.Builder> retrofitBuilderProvider;

    public NetworkConfigProvider(Provider<OkHttpClient.Builder> okHttpBuilderProvider,
                                 Provider<Retrofit.Builder> retrofitBuilderProvider) {
        this.okHttpBuilderProvider = okHttpBuilderProvider;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override
    public NetworkConfig get() {
        return new NetworkConfig(okHttpBuilderProvider.get(), retrofitBuilderProvider.get());
    }

    /**
     * Static counterpart of the constructor; it does nothing beyond it.
     */
    public static NetworkConfigProvider create(Provider<OkHttpClient.Builder> okHttpBuilderProvider,
                                               Provider<Retrofit.Builder> retrofitBuilderProvider) {
        return new NetworkConfigProvider(okHttpBuilderProvider, retrofitBuilderProvider);
    }
}
