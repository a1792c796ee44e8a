// Stand-in for the Compose runtime/UI: vector path defaults.
package unnamed;

public final class VectorDefaults {
    public static final int fillType = 0;
}
