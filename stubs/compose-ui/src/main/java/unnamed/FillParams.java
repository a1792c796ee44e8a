// Stand-in for the Compose runtime/UI: a layout weight in a row or column, of the (weight, fill) shape of WeightModifier.
package unnamed;

public final class FillParams extends ModifierHolder {
    public FillParams(float weight, boolean fill) {
        super(WEIGHT, new float[] {weight}, null);
    }
}
