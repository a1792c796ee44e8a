// Stand-in for the Compose runtime/UI: a font weight (100 to 900).
package unnamed;

public final class FontWeightValue {
    public static final FontWeightValue normal = new FontWeightValue(400);
    final int weight;

    FontWeightValue(int weight) {
        this.weight = weight;
    }
}
