// Stand-in for the Compose runtime/UI: a style over a range of an AnnotatedString; end is set when the builder pops it.
package unnamed;

public final class StyleRange {
    final SpanStyling style;
    final int start;
    int end;

    public StyleRange(SpanStyling style, int start, int end, int defaults) {
        this.style = style;
        this.start = start;
        this.end = (defaults & 4) != 0 ? Integer.MIN_VALUE : end;
    }
}
