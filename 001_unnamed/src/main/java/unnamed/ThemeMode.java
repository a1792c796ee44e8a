package unnamed;

/**
 * Light or dark: as the system says, or fixed.
 */
public enum ThemeMode {
    System,
    Light,
    Dark
}
