// Stand-in for the Compose runtime/UI: a vertical bias alignment (the cross axis of a row).
package unnamed;

public class VerticalAlignment {
    final float bias;

    VerticalAlignment(float bias) {
        this.bias = bias;
    }
}
