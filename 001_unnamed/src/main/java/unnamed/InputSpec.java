package unnamed;

/** An input wrapper's label. */
public final class InputSpec {
    public final String label;

    public InputSpec(String label) {
        this.label = label;
    }
}
