package unnamed;

/**
 * The app's text colours (Compose colour values): normal, muted, primary, accent, error and the
 * colour of bars.
 */
public final class ThemeTextColors {
    public final long normalColor;
    public final long mutedColor;
    public final long primaryColor;
    public final long accentColor;
    public final long errorColor;
    public final long barColor;

    public ThemeTextColors(long normalColor, long mutedColor, long primaryColor, long accentColor, long errorColor, long barColor) {
        this.normalColor = normalColor;
        this.mutedColor = mutedColor;
        this.primaryColor = primaryColor;
        this.accentColor = accentColor;
        this.errorColor = errorColor;
        this.barColor = barColor;
    }

    /** The colour value of an ARGB int. */
    static long of(int argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
