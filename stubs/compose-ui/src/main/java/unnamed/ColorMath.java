// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use (ColorStateListInflater's colour math); nothing in 001 calls them, so members throw.
package unnamed;

public class ColorMath {
    public static float[][] srgbToXyzMatrix;

    public static float linearizeChannel(int channel) {
        throw new UnsupportedOperationException();
    }

    public static int lstarToArgb(float lstar) {
        throw new UnsupportedOperationException();
    }
}
