// Stand-in for the Compose runtime/UI: an arrangement: children spaced by a fixed gap in dp.
package unnamed;

public class Spacing {
    public static final float medium = 12.0f;
    final float space;

    Spacing(float space) {
        this.space = space;
    }
}
