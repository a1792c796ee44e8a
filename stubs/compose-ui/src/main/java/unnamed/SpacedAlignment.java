// Stand-in for the Compose runtime/UI: the alignment lambda of a spaced arrangement (kind 0 is the start); its unreachable() is a when-branch that cannot match.
package unnamed;

public final class SpacedAlignment {
    public final int kind;

    public SpacedAlignment(int kind) {
        this.kind = kind;
    }

    public static void unreachable() {
        throw new IllegalStateException("No branch matched");
    }
}
