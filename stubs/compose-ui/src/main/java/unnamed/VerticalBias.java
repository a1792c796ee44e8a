// Stand-in for the Compose runtime/UI: a horizontal bias alignment (the cross axis of a column).
package unnamed;

public class VerticalBias {
    final float bias;

    VerticalBias(float bias) {
        this.bias = bias;
    }
}
