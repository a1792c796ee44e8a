package unnamed;

/** A dialog content's text. */
public final class ContentSpec {
    public final String label;

    public ContentSpec(String label) {
        this.label = label;
    }
}
