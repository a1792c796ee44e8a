// Stand-in for the Compose runtime/UI: TopAppBar (obfuscated name).
package unnamed;

public final class rg {
    public static void b(Object title, Object modifier, Object navigationIcon, Object actions, float expandedHeight, Object windowInsets, TopBarColors colors, Object composer, int changed, int defaults) {
        AppBars.TopBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, composer, changed, defaults);
    }
}
