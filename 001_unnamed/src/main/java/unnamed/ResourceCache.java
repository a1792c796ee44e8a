/*
 * Holds process-wide state: an LRU cache sized to one sixteenth of the JVM's maximum heap, plus a
 * concurrent set; getResource looks a key up in the cache.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ResourceCache {
    public static final ResourceLruCache cache;
    public static final Set activeSet;

    static {
        long maxMemory = Runtime.getRuntime().maxMemory() / 16;
        // Clamped because the cache takes an int, so a 256 MiB heap gives 16777216.
        int safeSize = maxMemory > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) maxMemory;
        cache = new ResourceLruCache(safeSize);
        // Backed by a ConcurrentHashMap, so several threads may update it, and it rejects null
        // elements.
        activeSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
    }

    public static Resource getResource(String key) {
        return (Resource) cache.get(key);
    }
}
