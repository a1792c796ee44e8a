package unnamed;

/** Where the collected values of a flow go. */
public interface uw {
    void accept(Object value);
}
