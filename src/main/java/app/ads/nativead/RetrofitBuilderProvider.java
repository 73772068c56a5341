/*
 * Dagger Factory that asks NetworkModule for a new Retrofit.Builder on each get and throws
 * NullPointerException with the shown message if it is null; DaggerHttpComponent wraps it in
 * DoubleCheck so one builder is reused.
 */
package app.ads.nativead;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitBuilderProvider implements Factory<Retrofit.Builder> {
    private final NetworkModule module;

    public RetrofitBuilderProvider(NetworkModule module) {
        this.module = module;
    }

    public Retrofit.Builder get() {
        return Preconditions.checkNotNull(module.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RetrofitBuilderProvider create(NetworkModule module) {
        return new RetrofitBuilderProvider(module);
    }
}
