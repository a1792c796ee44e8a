package unnamed;

/** A top bar: the navigation button, the title, then the actions, on the bar's colour. */
public final class TopBars {
    private TopBars() {
    }

    public static void topBar(Object title, Object modifier, Object navigation, Object actions, float height, Object insets, TopBarColors colors, Object composerArg, int changed, int defaults) {
        AppBars.TopBar(title, modifier, navigation, actions, height, insets, colors, composerArg, changed, defaults);
    }
}
