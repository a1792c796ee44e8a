/*
 * A LineHeightSpan that rewrites each line's font metrics so the line spans ceil(lineHeight)
 * pixels, splitting the added or removed space between top and bottom by topRatio. chooseHeight
 * computes the new ascent and descent once and caches them in the fields. On every call it writes
 * them into the Paint.FontMetricsInt. The first line (start 0) and the line ending at lastLine can
 * keep the font's own ascent or descent through the two alignment flags, and alignMode picks how a
 * taller font is handled.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class LineHeightAligner implements LineHeightSpan {
    public final int alignMode;
    public int adjustedAscent;
    public int adjustedDescent;
    /**
     * ascentBase and descentBase serve inner lines; adjustedAscent and adjustedDescent serve only
     * the first and last lines.
     */
    public int ascentBase;
    public int descentBase;
    public int extraBottom;
    public int extraTop;
    public final int lastLine;
    public final float lineHeight;
    public final boolean useAscentAlignment;
    public final boolean useDescentAlignment;
    public final float topRatio;

    public LineHeightAligner(float lineHeight, int lastLine, boolean useAscentAlignment, boolean useDescentAlignment, float topRatio, int alignMode) {
        this.lineHeight = lineHeight;
        this.lastLine = lastLine;
        this.useAscentAlignment = useAscentAlignment;
        this.useDescentAlignment = useDescentAlignment;
        this.topRatio = topRatio;
        this.alignMode = alignMode;
        // Integer.MIN_VALUE marks the metrics as not yet computed; only adjustedAscent is checked
        // for it.
        this.adjustedAscent = Integer.MIN_VALUE;
        this.ascentBase = Integer.MIN_VALUE;
        this.descentBase = Integer.MIN_VALUE;
        this.adjustedDescent = Integer.MIN_VALUE;
        // topRatio must be in [0, 1] or exactly -1. Any other value fails the argument check.
        if (0.0f <= topRatio && topRatio <= 1.0f || topRatio == -1.0f) {
            return;
        }
        Checks.failArgument("topRatio should be in [0..1] range or -1");
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanStartV, int currentHeight, Paint.FontMetricsInt fontMetricsInt) {
        int descent = fontMetricsInt.descent;
        int ascent = fontMetricsInt.ascent;
        // A line whose font height is zero or negative is left untouched.
        if (descent - ascent > 0) {
            boolean firstLine = start == 0;
            boolean lastLine = end == this.lastLine;
            int alignMode = this.alignMode;
            boolean descentAlignment = this.useDescentAlignment;
            boolean ascentAlignment = this.useAscentAlignment;
            // Skipped only when the line starts at 0, ends at lastLine, both alignment flags are
            // set and alignMode is not 2; the font metrics then stay as they are.
            if (!firstLine || !lastLine || !ascentAlignment || !descentAlignment || alignMode == 2) {
                // The adjusted metrics are computed once and reused for every line.
                if (this.adjustedAscent == Integer.MIN_VALUE) {
                    int ceiledHeight = (int) (float) Math.ceil(this.lineHeight);
                    int diff = ceiledHeight - (descent - ascent);
                    // In mode 1, a font at least as tall as the target keeps its own metrics on
                    // every line.
                    if (alignMode == 1 && diff <= 0) {
                        this.ascentBase = fontMetricsInt.ascent;
                        this.descentBase = fontMetricsInt.descent;
                        this.adjustedAscent = this.ascentBase;
                        this.adjustedDescent = this.descentBase;
                        this.extraTop = 0;
                        this.extraBottom = 0;
                    } else {
                        float ratio = this.topRatio;
                        // -1 takes the ratio from the font's own ascent share.
                        if (ratio == -1.0f) {
                            ratio = Math.abs((float) fontMetricsInt.ascent) / (fontMetricsInt.descent - fontMetricsInt.ascent);
                        }
                        // For example, lineHeight 24, ascent -15, descent 5 and topRatio -1 give
                        // diff 4, ratio 15 / 20 = 0.75 and offset ceil(0.25 * 4) = 1. So
                        // descentBase is 6 and ascentBase is 6 - 24 = -18: three pixels above and
                        // one below.
                        int offset = (int) (float) (diff <= 0 ? Math.ceil(diff * ratio) : Math.ceil((1.0f - ratio) * diff));
                        int fontDescent = fontMetricsInt.descent;
                        int newDescent = offset + fontDescent;
                        this.descentBase = newDescent;
                        int newAscent = newDescent - ceiledHeight;
                        this.ascentBase = newAscent;
                        // Reached in mode 0, or when diff is not negative and the mode-1 case
                        // above did not apply. An alignment flag keeps the font's own ascent or
                        // descent on that edge, giving an extra of 0 there; in the example without
                        // flags, extraTop is 3 and extraBottom is 1.
                        if (alignMode == 0 || diff >= 0) {
                            if (ascentAlignment) {
                                newAscent = fontMetricsInt.ascent;
                            }
                            this.adjustedAscent = newAscent;
                            if (descentAlignment) {
                                newDescent = fontDescent;
                            }
                            this.adjustedDescent = newDescent;
                            this.extraTop = fontMetricsInt.ascent - newAscent;
                            this.extraBottom = newDescent - fontDescent;
                        } else if (alignMode == 2) {
                            // Mode 2 with a taller font: a set flag gives that edge the shorter of
                            // font and new extent, a clear one the longer. With lineHeight 16,
                            // diff is -4, offset is ceil(-3) = -3, descentBase is 2 and ascentBase
                            // is -14; the first line gets -14 with useAscentAlignment, -15
                            // without.
                            this.adjustedAscent = ascentAlignment ? Math.max(fontMetricsInt.ascent, newAscent) : Math.min(fontMetricsInt.ascent, newAscent);
                            this.adjustedDescent = descentAlignment ? Math.min(fontMetricsInt.descent, this.descentBase) : Math.max(fontMetricsInt.descent, this.descentBase);
                            this.extraTop = 0;
                            this.extraBottom = 0;
                        }
                    }
                }
                // Inner lines always get the base values, so only the span's edges see the aligned
                // ones.
                fontMetricsInt.ascent = firstLine ? this.adjustedAscent : this.ascentBase;
                fontMetricsInt.descent = lastLine ? this.adjustedDescent : this.descentBase;
            }
        }
    }
}
