// Stand-in for the Compose runtime/UI: the value a composable body returns (a third name for it).
package unnamed;

public final class xx4 {
    public static final xx4 a = new xx4();

    private xx4() {
    }
}
