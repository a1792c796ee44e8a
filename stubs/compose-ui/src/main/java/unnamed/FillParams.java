// Stand-in for the Compose runtime/UI: a fill-max-width-and-height element.
package unnamed;

public final class FillParams extends ModifierHolder {
    public FillParams(float fraction, boolean unbounded) {
        super(FILL_WIDTH, new float[] {fraction}, null);
    }
}
