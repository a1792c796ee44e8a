/*
 * Reads source each time a is called. Modes 0 and 1 return the value as is, and modes 2 and 3
 * return a new an2 holding the same long. Mode 4 and any other mode return whether the value is
 * above zero.
 */
package unnamed;

// Function that reads a state's current value and maps it according to the selected mode
public final class StateMappedSupplier implements b81 {
    public final int mode;
    public final StateHolder source;

    public StateMappedSupplier(StateHolder source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0:
                return this.source.getValue();
            case 1:
                return this.source.getValue();
            case 2:
                // source must hold an an2 here, or the cast throws.
                long basePx = ((an2)this.source.getValue()).a;
                return new an2(basePx);
            case 3:
                nf ignored = qt3.a;
                long value = ((an2)this.source.getValue()).a;
                return new an2(value);
            case 4:
                // The value must be a Number; zero, negatives and NaN all give false.
                return ((Number)this.source.getValue()).floatValue() > 0.0F;
            default:
                return ((Number)this.source.getValue()).floatValue() > 0.0F;
        }
    }
}
