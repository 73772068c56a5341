/*
 * Wraps an LruCache from string keys to objects whose maximum size is one eighth of
 * Runtime.maxMemory.
 */
package app.ads.nativead;

import android.text.TextUtils;
import android.util.LruCache;

public class MemoryCache {
    private LruCache<String, Object> cache;
    public MemoryCache() {
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // For a heap limit of 268435456 this gives 33554432.
        int cacheSize = maxMemory / 8;
        cache = new LruCache<>(cacheSize);
    }

    public synchronized void putCache(String key, Object value) {
        // Null or empty keys are dropped silently, so getCache on them finds nothing.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (cache.get(key) != null) {
            cache.remove(key);
        }
        cache.put(key, value);
    }

    public Object getCache(String key) {
        return cache.get(key);
    }


}
