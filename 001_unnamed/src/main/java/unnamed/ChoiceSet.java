package unnamed;

/** A field's choices, by label. */
public final class ChoiceSet {
    public final String label;
    public final java.util.List<String> choices = new java.util.ArrayList<>();

    public ChoiceSet(String label) {
        this.label = label;
    }
}
