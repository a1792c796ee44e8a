package unnamed;

/** A field's options, by label. */
public final class OptionSet {
    public final String label;
    public final java.util.List<String> options = new java.util.ArrayList<>();

    public OptionSet(String label) {
        this.label = label;
    }
}
