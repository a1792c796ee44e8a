package unnamed;

/** Told of each event. */
public interface Listener {
    void dispatch(Event event);
}
