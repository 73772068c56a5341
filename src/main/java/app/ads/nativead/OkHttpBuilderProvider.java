/*
 * Dagger Factory that asks NetworkModule for a new OkHttpClient.Builder on each get and throws
 * NullPointerException with the shown message if it is null; DaggerHttpComponent wraps it in
 * DoubleCheck so one builder is shared.
 */
package app.ads.nativead;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderProvider implements Factory<OkHttpClient.Builder> {
    private final NetworkModule module;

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
