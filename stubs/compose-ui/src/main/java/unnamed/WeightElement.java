// Stand-in for the Compose runtime/UI: a layout weight in a row or column (fill true: the child takes its whole share).
package unnamed;

public final class WeightElement extends ModifierHolder {
    public WeightElement(float weight, boolean fill) {
        super(WEIGHT, new float[] {weight}, null);
    }
}
