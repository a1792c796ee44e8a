// Stand-in for the Compose runtime/UI: materializeModifier, DisposableEffect, and Kotlin's checkRadix merged into the same class.
package unnamed;

public final class RuntimeSupport {
    public static SizeModifier materialize(Object composer, Object modifier) {
        return ModifierHolder.asModifier(modifier);
    }

    /** DisposableEffect(key): the effect runs when the key is new at this position. */
    public static void disposableEffect(Object key, OneArgFunction effect, Object composer) {
        Composer c = (Composer) composer;
        if (c.changed(key)) {
            effect.invoke(DefaultScope.INSTANCE);
        }
    }

    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
