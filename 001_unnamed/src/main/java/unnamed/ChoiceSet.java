package unnamed;

/** A field's choices, by label. */
public final class ChoiceSet {
    public final String label;
    public final java.util.List<String> choices = new java.util.ArrayList<>();
    /** The choices checked. */
    public final java.util.Set<String> selected = new java.util.HashSet<>();

    public ChoiceSet(String label) {
        this.label = label;
    }
}
