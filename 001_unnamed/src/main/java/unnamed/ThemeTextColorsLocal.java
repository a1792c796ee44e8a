package unnamed;

/**
 * The composition local of the app's text colours; by default the light theme's.
 */
public final class ThemeTextColorsLocal {
    public static final ThemeTextColors light = new ThemeTextColors(ThemeTextColors.of(0xFF1C1B1F), ThemeTextColors.of(0xFF6E6A75), ThemeTextColors.of(0xFF4457A8), ThemeTextColors.of(0xFF00796B), ThemeTextColors.of(0xFFB3261E), ThemeTextColors.of(0xFFE8EAF6));
    /** The dark theme's. */
    public static final ThemeTextColors dark = new ThemeTextColors(ThemeTextColors.of(0xFFE6E1E5), ThemeTextColors.of(0xFFB0AAB8), ThemeTextColors.of(0xFFB8C4FF), ThemeTextColors.of(0xFF80CBC4), ThemeTextColors.of(0xFFF2B8B5), ThemeTextColors.of(0xFF2B2930));
    public static final CompositionLocalKey key = new CompositionLocalKey(light);
    public static final CompositionLocalKey local = key;
    public static final CompositionLocalKey localColors = key;
    public static final CompositionLocalKey LOCAL = key;
    public static final CompositionLocalKey current = key;

    /** The colour a list item's colour token names. */
    public static long fromToken(ThemeTextColors colors, int token) {
        switch (token) {
            case AppPaths.contentToken:
            case AppPaths.leadingToken:
            case AppPaths.trailingToken:
                return colors.normalColor;
            default:
                return colors.mutedColor;
        }
    }

    /** The colours of the theme mode: dark when chosen, or when following a system that is in night mode. */
    public static ThemeTextColors of(ThemeMode mode, android.content.Context context) {
        boolean night = (context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        return mode == ThemeMode.Dark || mode == ThemeMode.System && night ? dark : light;
    }

    private ThemeTextColorsLocal() {
    }
}
