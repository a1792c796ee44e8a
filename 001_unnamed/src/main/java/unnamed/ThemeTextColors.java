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
    /** The same colours under the names the settings screen reads: a card's surface and its text. */
    public final long surface;
    public final long onSurface;
    public final long primary;
    public final long secondary;
    public final long error;
    /** The same colours under the names markdown reads: its text, its links and its code blocks' ground. */
    public final long c0;
    public final long links;
    public final long codeBlock;
    /** The bars' colour under the name a top bar's container reads. */
    public final long containerColor;
    /** Secondary text under the run log's name. */
    public final long onSurfaceVariant;
    /** A list item's colours, made from these once asked for. */
    public ItemColorSet cachedItemColors;

    public ThemeTextColors(long normalColor, long mutedColor, long primaryColor, long accentColor, long errorColor, long barColor) {
        this.normalColor = normalColor;
        this.mutedColor = mutedColor;
        this.primaryColor = primaryColor;
        this.accentColor = accentColor;
        this.errorColor = errorColor;
        this.barColor = barColor;
        this.surface = barColor;
        this.onSurface = normalColor;
        this.primary = primaryColor;
        this.secondary = mutedColor;
        this.error = errorColor;
        this.c0 = normalColor;
        this.links = accentColor;
        this.codeBlock = barColor;
        this.onSurfaceVariant = mutedColor;
        this.containerColor = barColor;
    }

    /** The colour value of an ARGB int. */
    static long of(int argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
