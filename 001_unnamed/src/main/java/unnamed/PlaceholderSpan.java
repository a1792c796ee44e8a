/*
 * A text span that reserves space but draws nothing: draw is empty, and getSize records the
 * paint's font metrics, marks the span laid out and reports its width. getAscent and getWidth fail
 * through Assertions.throwIllegalState until getSize has run, so they are only valid after layout.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class PlaceholderSpan extends ReplacementSpan {
   public boolean laidOut;
   public int textAscent;
   public int width;
   public Paint.FontMetricsInt fontMetrics;

   /**
    * Throws an uninitialized-property exception if getSize has not yet stored metrics.
    */
   public final Paint.FontMetricsInt getMetrics() {
      Paint.FontMetricsInt metrics = this.fontMetrics;
      if (metrics == null) {
         Intrinsics.throwUninitializedPropertyAccessException("fontMetrics");
         throw null;
      }

      return metrics;
   }

   public final int getAscent() {
      if (!this.laidOut) {
         Assertions.throwIllegalState("PlaceholderSpan is not laid out yet.");
      }

      return this.textAscent;
   }

   public final int getWidth() {
      if (!this.laidOut) {
         Assertions.throwIllegalState("PlaceholderSpan is not laid out yet.");
      }

      return this.width;
   }

   @Override
   public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
   }

   @Override
   public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      // Set first so that the getAscent and getWidth calls later in this same method do not fail.
      this.laidOut = true;
      paint.getTextSize();
      this.fontMetrics = paint.getFontMetricsInt();
      // Rejects metrics where descent is not below ascent; for example, ascent -12 with descent
      // -12 fails.
      if (this.getMetrics().descent <= this.getMetrics().ascent) {
         Checks.failArgument("Invalid fontMetrics: line height can not be negative.");
      }

      // Both come out as 0, so the span takes no horizontal space and adds no ascent of its own.
      this.width = MathKt.roundToInt(0.0F);
      this.textAscent = MathKt.roundToInt(0.0F);
      if (fm != null) {
         fm.ascent = this.getMetrics().ascent;
         fm.descent = this.getMetrics().descent;
         fm.leading = this.getMetrics().leading;
         // Ascent is negative upward, so with textAscent 0 only a positive fm.ascent gets clamped
         // to 0; an fm.ascent of -12 stays -12.
         if (fm.ascent > -this.getAscent()) {
            fm.ascent = -this.getAscent();
         }

         // top and bottom are widened, where needed, to reach at least the final ascent and
         // descent.
         fm.top = Math.min(this.getMetrics().top, fm.ascent);
         fm.bottom = Math.max(this.getMetrics().bottom, fm.descent);
      }

      return this.getWidth();
   }
}
