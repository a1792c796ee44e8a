package unnamed;

/** An extra value of a row. */
public final class ExtraValue {
    public final String label;

    public ExtraValue(String label) {
        this.label = label;
    }
}
