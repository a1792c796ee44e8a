// Stand-in for the Compose runtime/UI: a SpanStyle: the colour and font weight of a styled range (the other attributes are not drawn).
package unnamed;

public final class SpanStyling {
    final long color;
    final FontWeightValue fontWeight;

    /** SpanStyle(color, fontSize, fontWeight, fontStyle, synthesis, family, features, letterSpacing, baselineShift, transform, locales, background, decoration, shadow, defaults). */
    public SpanStyling(long color, long fontSize, FontWeightValue fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily, Object featureSettings, long letterSpacing, Object baselineShift, Object transform, Object locales, long background, Object decoration, Object shadow, int defaults) {
        this.color = color;
        this.fontWeight = fontWeight;
    }
}
