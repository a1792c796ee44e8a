/*
 * Holds one CompositionLocalKey, created once at class load from a v3.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final CompositionLocalKey instance;

    static {
        v3 defaultFactory = new v3(16);
        instance = new CompositionLocalKey(defaultFactory);
    }
}
