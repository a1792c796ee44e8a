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
}
