// Stand-in for the Compose runtime/UI: AnnotatedString.Builder: text with style ranges; pop closes a range at the current length.
package unnamed;

import java.util.ArrayList;

public final class AnnotatedBuilder {
    public final StringBuilder text = new StringBuilder();
    public final ArrayList styleRanges = new ArrayList();
    public final ArrayList openRanges = new ArrayList();

    public AnnotatedBuilder() {
    }

    /** Closes the range at index (and any opened after it) at the current end of the text. */
    public void pop(int index) {
        while (openRanges.size() > 0) {
            StyleRange range = (StyleRange) openRanges.remove(openRanges.size() - 1);
            range.end = text.length();
            if (styleRanges.indexOf(range) <= index) {
                break;
            }
        }
    }

    public AnnotatedText build() {
        ArrayList<StyleRange> ranges = new ArrayList<>();
        for (Object o : styleRanges) {
            StyleRange range = (StyleRange) o;
            if (range.end == Integer.MIN_VALUE) {
                range.end = text.length();
            }
            ranges.add(range);
        }
        return new AnnotatedText(text.toString(), ranges);
    }
}
