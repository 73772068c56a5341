/*
 * Holds the settings for building the HTTP stack, alongside the OkHttp and Retrofit builders it
 * was made with. Only the base URL is written here, and it goes straight into the Retrofit
 * builder. The other values keep their defaults: timeout 15, retry on timeout on, 3 retries 3
 * seconds apart, logging and cache off.
 */
package app.ads.nativead;

import java.io.File;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Settings of the HTTP stack: base URL, timeout, logging, response cache and retry on timeout.
 */
public class NetworkConfig {

    private final OkHttpClient.Builder okHttpBuilder;
    private final Retrofit.Builder retrofitBuilder;
    private String baseUrl;
    private int timeout = 15;
    private boolean logEnabled;
    private boolean cacheEnabled;
    private File cacheDir;
    private long cacheSize;
    private boolean retryOnTimeOut = true;
    /**
     * Together with retrySeconds, this gives the pair RetryWithDelay takes. With 3 and 3, a
     * timed-out request is retried up to three times, waiting 3 seconds before each try.
     */
    private int maxRetries = 3;
    private int retrySeconds = 3;

    public NetworkConfig(OkHttpClient.Builder okHttpBuilder, Retrofit.Builder retrofitBuilder) {
        this.okHttpBuilder = okHttpBuilder;
        this.retrofitBuilder = retrofitBuilder;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        // Retrofit checks the URL at this call and throws for a null or unparsable value.
        retrofitBuilder.baseUrl(baseUrl);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public boolean isRetryOnTimeOut() {
        return retryOnTimeOut;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public int getRetrySeconds() {
        return retrySeconds;
    }
}
