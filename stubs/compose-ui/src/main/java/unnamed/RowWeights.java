// Stand-in for the Compose runtime/UI: RowScope: weight(w) gives a weight element.
package unnamed;

public final class RowWeights {
    public static final RowWeights INSTANCE = new RowWeights();

    public SizeModifier weight(float weight) {
        return new WeightModifier(weight, true);
    }
}
