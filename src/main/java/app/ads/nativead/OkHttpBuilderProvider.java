package app.ads.nativead;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Provider for a fresh OkHttpClient.Builder from the module; get() throws NullPointerException if
 * the module returns null.
 */
public final class OkHttpBuilderProvider implements dagger.internal.b {
    private final NetworkModule module;

    @Override
    public Object b() {
        return get();
    }

    public OkHttpBuilderProvider(NetworkModule module) {
        this.module = module;
    }

    public OkHttpClient.Builder get() {
        return Preconditions.checkNotNull(module.provideOkHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OkHttpBuilderProvider create(NetworkModule module) {
        return new OkHttpBuilderProvider(module);
    }
}
