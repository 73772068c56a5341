/*
 * Builds and holds the HTTP object graph: a Builder collects the Application and a NetworkModule,
 * then initialize wires provider objects so that asking for the ApiClient pulls in the cache,
 * Retrofit, OkHttp client, builders, network config and logging interceptor on demand. Providers
 * wrapped in DoubleCheck compute their value once per component and reuse it, while the OkHttp
 * client and Retrofit providers build a new object on each get. The getters read these providers
 * lazily, so nothing network-related is created before first use.
 */
package app.ads.nativead;

import android.app.Application;

import com.dravidor.calculator.http.retrofit.ApiClient;
import com.dravidor.calculator.http.retrofit.ApiClientFactory;
import com.dravidor.calculator.http.retrofit.HttpLoggingInterceptorFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerHttpComponent implements AppComponent {

    private Provider<ApiClient> httpApiProvider;
    private Provider<OkHttpClient.Builder> okHttpBuilderProvider;
    private Provider<Retrofit.Builder> retrofitBuilderProvider;
    private Provider<NetworkConfig> networkConfigProvider;
    private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    private Provider<Application> applicationProvider;
    private Provider<MemoryCache> cacheProvider;
    private RetrofitProvider retrofitProvider;
    private OkHttpClientProvider okHttpClientProvider;
    private Application app;

    private DaggerHttpComponent(Builder builder) {
        initialize(builder);

    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider must exist before it is passed to one that depends on it, for
     * example okHttpBuilderProvider before networkConfigProvider and okHttpClientProvider before
     * retrofitProvider.
     */
    private void initialize(final Builder builder) {
        app = builder.application;
        // The OkHttp and Retrofit builders are single per component, so the same builder objects
        // reach NetworkConfigProvider and the client and Retrofit factories.
        this.okHttpBuilderProvider = DoubleCheck.provider(OkHttpBuilderProvider.create(builder.networkModule));
        this.retrofitBuilderProvider = DoubleCheck.provider(RetrofitBuilderProvider.create(builder.networkModule));
        this.networkConfigProvider = DoubleCheck.provider(NetworkConfigProvider.create(okHttpBuilderProvider, retrofitBuilderProvider));
        this.cacheProvider = DoubleCheck.provider(CacheProvider.create(builder.networkModule));
        this.applicationProvider = InstanceFactory.create(builder.application);
        this.loggingInterceptorProvider = DoubleCheck.provider(HttpLoggingInterceptorFactory.create());
        // Not wrapped in DoubleCheck: each get runs NetworkModule.provideOkHttpClient again
        // against the same shared builder.
        this.okHttpClientProvider =
                OkHttpClientProvider.create(
                        builder.networkModule,
                        applicationProvider,
                        okHttpBuilderProvider,
                        networkConfigProvider,
                        loggingInterceptorProvider);
        this.retrofitProvider =
                RetrofitProvider.create(
                        builder.networkModule,
                        retrofitBuilderProvider,
                        okHttpClientProvider,
                        networkConfigProvider);
        // DoubleCheck makes getApiClient return the same ApiClient instance on every call of this
        // component.
        this.httpApiProvider = DoubleCheck.provider(ApiClientFactory.create(cacheProvider, retrofitProvider, networkConfigProvider));
    }

    @Override
    public Application getApplication() {
        return this.app;
    }

    @Override
    public NetworkConfig getNetworkConfig() {
        return networkConfigProvider.get();
    }

    @Override
    public ApiClient getApiClient() {
        return httpApiProvider.get();
    }

    private static final class Builder implements AppComponent.Builder {

        private Application application;
        private NetworkModule networkModule;

        public Builder setApplication(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerHttpComponent(this);
        }

        @Override
        public AppComponent.Builder application(Application application) {
            return setApplication(application);
        }
    }

}
