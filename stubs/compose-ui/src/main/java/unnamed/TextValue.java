// Stand-in for the Compose runtime/UI: an AnnotatedString as a CharSequence (its text); the (range, style, link) form is an annotation placeholder.
package unnamed;

public final class TextValue implements CharSequence {
    private final String text;

    public TextValue(Object text) {
        this.text = String.valueOf(text);
    }

    public TextValue(long range, int kind, Object value) {
        this.text = "";
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    @Override
    public String toString() {
        return text;
    }
}
