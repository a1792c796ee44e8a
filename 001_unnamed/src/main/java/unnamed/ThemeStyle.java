package unnamed;

/**
 * The look of the app's components.
 */
public enum ThemeStyle {
    DEFAULT,
    SEMI_DESIGN
}
