package unnamed;

/** A list section keyed by its key (ActionDispatcher 21). */
public final class Section {
    public Object key;
}
