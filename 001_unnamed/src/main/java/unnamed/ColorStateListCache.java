package unnamed;

import java.util.WeakHashMap;

/** The colour state lists parsed so far, by resources and theme, then by id. */
public final class ColorStateListCache {
    public static final Object lock = new Object();
    public static final WeakHashMap cache = new WeakHashMap(0);
    public static final ThreadLocal typedValueHolder = new ThreadLocal();

    private ColorStateListCache() {
    }
}
