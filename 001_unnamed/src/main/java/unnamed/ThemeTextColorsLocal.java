package unnamed;

/**
 * The composition local of the app's text colours; by default the light theme's.
 */
public final class ThemeTextColorsLocal {
    public static final ThemeTextColors light = new ThemeTextColors(ThemeTextColors.of(0xFF1C1B1F), ThemeTextColors.of(0xFF6E6A75), ThemeTextColors.of(0xFF4457A8), ThemeTextColors.of(0xFF00796B), ThemeTextColors.of(0xFFB3261E), ThemeTextColors.of(0xFFE8EAF6));
    public static final LocalKey key = new LocalKey(light);

    private ThemeTextColorsLocal() {
    }
}
