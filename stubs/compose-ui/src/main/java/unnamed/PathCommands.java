// Stand-in for the Compose runtime/UI: PathBuilder: collects path commands for an icon.
package unnamed;

import java.util.ArrayList;

/**
 * Commands go into nodes as Object arrays of a letter and floats, not as Compose's PathNode
 * objects; the constructor argument is ignored.
 */
public final class PathCommands {
    public final ArrayList nodes = new ArrayList();

    public PathCommands(int defaults) {
    }

    private void add(String command, float... values) {
        nodes.add(new Object[] {command, values});
    }

    public void moveTo(float x, float y) {
        add("M", x, y);
    }

    public void lineTo(float x, float y) {
        add("L", x, y);
    }

    public void lineToRelative(float dx, float dy) {
        add("l", dx, dy);
    }

    public void horizontalLineTo(float x) {
        add("H", x);
    }

    public void horizontalLineToRelative(float dx) {
        add("h", dx);
    }

    public void verticalLineTo(float y) {
        add("V", y);
    }

    public void verticalLineToRelative(float dy) {
        add("v", dy);
    }

    public void curveTo(float x1, float y1, float x2, float y2, float HashSteps, float y3) {
        add("C", x1, y1, x2, y2, HashSteps, y3);
    }

    public void curveToRelative(float x1, float y1, float x2, float y2, float HashSteps, float y3) {
        add("c", x1, y1, x2, y2, HashSteps, y3);
    }

    public void reflectiveCurveTo(float x1, float y1, float x2, float y2) {
        add("S", x1, y1, x2, y2);
    }

    public void reflectiveCurveToRelative(float x1, float y1, float x2, float y2) {
        add("s", x1, y1, x2, y2);
    }

    public void close() {
        add("Z");
    }
}
