// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use (FontScaleConverter); nothing in 001 calls them, so members throw.
package unnamed;

public class FontScaleMath {
    public static float lookupAndInterpolate(float value, float[] from, float[] to) {
        throw new UnsupportedOperationException();
    }
}
