// Stand-in for the Compose runtime/UI: an AnnotatedString: text with style ranges, shown as a Spannable.
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.Collections;
import java.util.List;

public final class AnnotatedText {
    public final String text;
    private final List<StyleRange> ranges;

    public AnnotatedText(String text) {
        this(text, Collections.emptyList());
    }

    AnnotatedText(String text, List<StyleRange> ranges) {
        this.text = text;
        this.ranges = ranges;
    }

    /**
     * Only the colour and a font weight of 600 or more (as bold) become spans; Compose applies the
     * other span style attributes, which this stub drops.
     */
    CharSequence toSpanned() {
        SpannableString spans = new SpannableString(text);
        for (StyleRange range : ranges) {
            int start = Math.max(0, Math.min(range.start, text.length()));
            int end = Math.max(start, Math.min(range.end, text.length()));
            long color = range.style.color;
            if (color != 0 && color != ColorValues.UNSPECIFIED) {
                spans.setSpan(new ForegroundColorSpan(ColorConverter.toArgb(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (range.style.fontWeight != null && range.style.fontWeight.weight >= 600) {
                spans.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spans;
    }

    @Override
    public String toString() {
        return text;
    }
}
