package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * The shared empty map that absent map fields default to.
 */
public final class LayoutKey {
    public static final Map EMPTY = MapsKt.emptyMap();
    public static final Map EMPTY_MAP = EMPTY;
    public static final Map INSTANCE = EMPTY;
    public static final Map emptyMap = EMPTY;

    private LayoutKey() {
    }
}
