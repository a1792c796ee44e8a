package unnamed;

/** A value that the UI reads. */
public final class UiValue {
    public volatile Object value;
}
