package unnamed;

/**
 * The app's text styles: titles, body text, labels and captions.
 */
public final class ThemeColors {
    public final TextStyleSpec titleStyle;
    public final TextStyleSpec bodyStyle;
    public final TextStyleSpec labelStyle;
    public final TextStyleSpec captionStyle;
    /** Body text under the name markdown reads; small body text and labels under the run log's names. */
    public final TextStyleSpec defaultTextStyle;
    public final TextStyleSpec bodySmall;
    public final TextStyleSpec labelSmall;

    public ThemeColors(TextStyleSpec titleStyle, TextStyleSpec bodyStyle, TextStyleSpec labelStyle, TextStyleSpec captionStyle) {
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.labelStyle = labelStyle;
        this.captionStyle = captionStyle;
        this.defaultTextStyle = bodyStyle;
        this.bodySmall = captionStyle;
        this.labelSmall = captionStyle;
    }

    /** From the fifteen type scale styles (display, headline, title, body, label; large to small in each). */
    public ThemeColors(TextStyleSpec displayLarge, TextStyleSpec displayMedium, TextStyleSpec displaySmall, TextStyleSpec headlineLarge, TextStyleSpec headlineMedium, TextStyleSpec headlineSmall, TextStyleSpec titleLarge, TextStyleSpec titleMedium, TextStyleSpec titleSmall, TextStyleSpec bodyLarge, TextStyleSpec bodyMedium, TextStyleSpec bodySmall, TextStyleSpec labelLarge, TextStyleSpec labelMedium, TextStyleSpec labelSmall) {
        this.titleStyle = titleLarge;
        this.bodyStyle = bodyMedium;
        this.labelStyle = labelLarge;
        this.captionStyle = bodySmall;
        this.defaultTextStyle = bodyMedium;
        this.bodySmall = bodySmall;
        this.labelSmall = labelSmall;
    }
}
