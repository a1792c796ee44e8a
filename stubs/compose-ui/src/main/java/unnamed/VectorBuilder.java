// Stand-in for the Compose runtime/UI: ImageVector.Builder; build() gives a Drawable named after the icon (the path data is not drawn).
package unnamed;

import java.util.ArrayList;

public final class VectorBuilder {
    private final String name;

    public VectorBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode, boolean autoMirror, int defaults) {
        this.name = name;
    }

    public static void addPath(VectorBuilder builder, ArrayList nodes, SolidFill fill) {
    }

    public Drawable build() {
        return new Drawable(name);
    }
}
