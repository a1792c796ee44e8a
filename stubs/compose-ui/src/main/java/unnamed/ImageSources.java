// Stand-in for the Compose runtime/UI: the empty painter.
package unnamed;

public final class ImageSources {
    private static final ImageSource EMPTY = new ImageSource();

    public static ImageSource empty() {
        return EMPTY;
    }
}
