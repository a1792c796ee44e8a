// Stand-in for the Compose runtime/UI: Arrangement.spacedBy: a gap in dp, whether it mirrors right-to-left, and an alignment.
package unnamed;

public final class CircleSpec extends Spacing {
    public CircleSpec(float space, boolean rtlMirror, ArcStyle alignment) {
        super(space);
    }
}
