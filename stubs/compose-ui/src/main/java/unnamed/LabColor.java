// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use (ColorStateListInflater's CAM colour); nothing in 001 calls them, so members throw.
package unnamed;

public class LabColor {
    public float hue;
    public float chroma;
    public float tone;
    public float x;
    public float y;
    public float z;

    public static LabColor fromArgb(int argb) {
        throw new UnsupportedOperationException();
    }

    public static LabColor fromHct(float tone, float chroma, float hue) {
        throw new UnsupportedOperationException();
    }

    public int toArgb(ColorSpaceType space) {
        throw new UnsupportedOperationException();
    }
}
