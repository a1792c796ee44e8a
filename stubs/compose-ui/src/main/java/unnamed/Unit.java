// Stand-in for the Compose runtime/UI: the value a composable body returns.
package unnamed;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
