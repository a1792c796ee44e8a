// Stand-in for the Compose runtime/UI: a horizontal bias alignment (the cross axis of a column).
package unnamed;

public class HorizontalAlignment {
    final float bias;

    HorizontalAlignment(float bias) {
        this.bias = bias;
    }
}
