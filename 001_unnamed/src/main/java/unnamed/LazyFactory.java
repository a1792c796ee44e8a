/*
 * Builds a Kotlin Lazy value from a LazyMode and a no-argument initializer.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Kotlin's lazy(mode, initializer).
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static Lazy create(LazyMode mode, NoArgFunction initializer) {
        // valueOf matches by name, so each LazyMode constant must keep a LazyThreadSafetyMode name
        // or this call throws.
        return LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer::invoke);
    }
}
