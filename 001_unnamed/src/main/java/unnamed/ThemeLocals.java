package unnamed;

/**
 * The composition local of the look of the app's components; by default the plain one.
 */
public final class ThemeLocals {
    public static final LocalKey themeStyle = new LocalKey(ThemeStyle.DEFAULT);

    private ThemeLocals() {
    }
}
