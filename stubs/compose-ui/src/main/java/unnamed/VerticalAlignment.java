// Stand-in for the Compose runtime/UI: a vertical bias alignment (the cross axis of a row).
package unnamed;

public class VerticalAlignment {
    final float bias;

    VerticalAlignment(float bias) {
        this.bias = bias;
    }

    /** Compile-only: the row policy of 001's library copies (StateCalculation) places with it; nothing calls it. */
    public int align(Object size, int space) {
        throw new UnsupportedOperationException();
    }
}
