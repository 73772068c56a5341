/*
 * Adapts NetworkModule.provideCache to Dagger's Factory interface: each get asks the module for a
 * new MemoryCache and throws NullPointerException with the shown message if it returns null.
 */
package app.ads.nativead;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheProvider implements Factory<MemoryCache> {
    private final NetworkModule module;

    public CacheProvider(NetworkModule module) {
        this.module = module;
    }

    public MemoryCache get() {
        return Preconditions.checkNotNull(module.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CacheProvider create(NetworkModule module) {
        return new CacheProvider(module);
    }
}
