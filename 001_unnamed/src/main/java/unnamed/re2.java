package unnamed;

/** A value that the UI reads. */
public final class re2 {
    public volatile Object value;
}
