// Stand-in for the Compose runtime/UI: TopAppBarDefaults.topAppBarColors.
package unnamed;

public final class BarColors {
    public static TopBarColors colors(long container, long title, long action, Object composer, int changed) {
        return new TopBarColors(container, title, action);
    }
}
