// Stand-in for the Compose runtime/UI: compile-only placeholder for a Material 3 piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class ProvideTextStyleRestart {
    public ProvideTextStyleRestart(int p0, int p1, Object p2, Object p3) {
    }
}
