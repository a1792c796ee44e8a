package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A cache of at most its size entries; the least recently used one goes first. */
public final class SizedCache extends LinkedHashMap {
    private final int maxSize;

    public SizedCache(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > maxSize;
    }
}
