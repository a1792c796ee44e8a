/*
 * Holds four integer pixel edges as final fields; PixelRects.I copies them in the same order into
 * an Android Rect.
 */
package unnamed;

/** A rectangle of whole pixels. */
public final class PixelRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public PixelRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
