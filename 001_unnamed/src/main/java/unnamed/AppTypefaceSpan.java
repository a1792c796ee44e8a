/*
 * Applies its typeface to the text's paint both for drawing and for measuring; kind is stored but
 * not read here.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * A span that sets its text in a typeface (kind 2).
 */
public final class AppTypefaceSpan extends MetricAffectingSpan {
    public final int kind;
    public final Typeface typeface;

    public AppTypefaceSpan(int kind, Typeface typeface) {
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    /**
     * Setting the face here too makes layout measure widths and line heights with the same face
     * that draws the glyphs.
     */
    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
