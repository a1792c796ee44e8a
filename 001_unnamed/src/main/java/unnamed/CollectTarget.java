package unnamed;

/** Where the collected values of a flow go. */
public interface CollectTarget {
    void accept(Object value);
}
