package unnamed;

import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Map helpers of the Kotlin standard library in the shapes the code calls.
 */
public final class MapUtil {
    private MapUtil() {
    }

    /** The value for the key; a missing key is an error. */
    public static Object getValue(Object key, Map map) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    /** A hash map capacity that holds the expected number of entries without growing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < 1073741824 ? (int) ((expectedSize / 0.75f) + 1.0f) : Integer.MAX_VALUE;
    }
}
