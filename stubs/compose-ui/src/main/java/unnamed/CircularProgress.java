// Stand-in for the Compose runtime/UI: CircularProgressIndicator (modifier, colour, stroke width, track colour, cap, gap), indeterminate.
package unnamed;

public final class CircularProgress {
    public static void render(Object modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, Object composer, int changed, int defaults) {
        Widgets.progress(modifier, null, true, Widgets.composer(composer));
    }
}
