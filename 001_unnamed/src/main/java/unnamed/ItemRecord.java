package unnamed;

/** A list entry keyed by its value (ActionDispatcher 19). */
public final class ItemRecord {
    public Object value;
}
