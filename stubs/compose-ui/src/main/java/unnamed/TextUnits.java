// Stand-in for the Compose runtime/UI: the value of a TextUnit.
package unnamed;

public class TextUnits {
    /** The value of a packed TextUnit (its low 32 bits). */
    public static float getValue(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
