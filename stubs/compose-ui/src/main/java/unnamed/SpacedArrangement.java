// Stand-in for the Compose runtime/UI: Arrangement.spacedBy: a gap in dp, whether it mirrors right-to-left, and an alignment.
package unnamed;

public final class SpacedArrangement extends Spacing {
    public SpacedArrangement(float space, boolean rtlMirror, Object alignment) {
        super(space);
    }
}
