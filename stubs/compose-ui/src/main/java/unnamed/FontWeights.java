// Stand-in for the Compose runtime/UI: the bold font weight.
package unnamed;

public final class FontWeights {
    public static final FontWeightValue bold = new FontWeightValue(700);
}
