package unnamed;

/**
 * The composition local of the app's text styles; by default the theme's own.
 */
public final class ThemeColorsLocal {
    public static final ThemeColors defaultStyles = new ThemeColors(new TextStyleSpec(18.0f, true), new TextStyleSpec(14.0f, false), new TextStyleSpec(13.0f, true), new TextStyleSpec(12.0f, false));
    public static final LocalKey key = new LocalKey(defaultStyles);
    public static final LocalKey local = key;

    private ThemeColorsLocal() {
    }
}
