package unnamed;

import java.util.LinkedHashMap;

/**
 * Collects string entries in insertion order; build() hands the filled map on.
 */
public final class JsonMapBuilder extends LinkedHashMap<String, String> {
    public JsonMapBuilder build() {
        return this;
    }
}
