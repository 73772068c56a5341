/*
 * Factory methods for the HTTP stack: a memory cache, fresh OkHttp and Retrofit builders, and the
 * client and Retrofit instance configured from them. NetworkConfig drives the optional settings,
 * and a setting left at zero, off, null or empty is skipped or replaced by a default.
 */
package app.ads.nativead;

import android.app.Application;
import android.text.TextUtils;

import com.dravidor.calculator.utils.FileUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    MemoryCache provideCache() {
        return new MemoryCache();
    }

    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    OkHttpClient provideOkHttpClient(
            Application application,
            OkHttpClient.Builder builder,
            NetworkConfig networkConfig,
            HttpLoggingInterceptor loggingInterceptor) {

        // The timeout is in seconds and is applied only when positive; otherwise OkHttp's default
        // connect timeout stays.
        if (networkConfig.getTimeout() > 0)
            builder.connectTimeout(
                    networkConfig.getTimeout(),
                    TimeUnit.SECONDS);

        // The contains check stops the interceptor from being added twice when the same builder is
        // reused, as the component's shared builder is.
        if (networkConfig.isLogEnabled()
                && !builder.interceptors().contains(loggingInterceptor)) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }

        if (networkConfig.isCacheEnabled()) {
            File cacheDir;
            // A configured directory is used only if it already exists as a directory; otherwise a
            // retrofit_http_cache folder under the app cache directory is used.
            if (networkConfig.getCacheDir() != null
                    && networkConfig.getCacheDir().isDirectory()) {
                cacheDir = networkConfig.getCacheDir();
            } else {
                cacheDir =
                        FileUtils.getDirectory(
                                FileUtils.getCacheDirectory(application),
                                "retrofit_http_cache");
            }
            // A size of zero or less falls back to 20 * 1024 * 1024 = 20971520 bytes.
            builder.cache(new Cache(cacheDir, networkConfig.getCacheSize() > 0 ? networkConfig.getCacheSize() : 20 * 1024 * 1024));
        }

        return builder.build();
    }

    Retrofit provideRetrofit(
            Retrofit.Builder builder,
            OkHttpClient client,
            NetworkConfig networkConfig) {

        // The base URL is set only when non-empty; Retrofit.Builder.build throws
        // IllegalStateException if no base URL was ever set on the builder.
        if (!TextUtils.isEmpty(networkConfig.getBaseUrl()))
            builder.baseUrl(networkConfig.getBaseUrl());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.client(client);
        return builder.build();
    }
}
