// Stand-in for the Compose runtime/UI: Arrangement.spacedBy with an alignment (second name).
package unnamed;

public final class PaddingPair extends Spacing {
    public PaddingPair(float space, boolean rtlMirror, Object alignment) {
        super(space);
    }
}
