// Stand-in for the Compose runtime/UI: the policy of a layout without children.
package unnamed;

public final class EmptyMeasurePolicy extends ArrangedPolicy {
    public static final EmptyMeasurePolicy INSTANCE = new EmptyMeasurePolicy();

    private EmptyMeasurePolicy() {
        super("box", null, null);
    }
}
