package unnamed;

/** The owner of the node an event walks up from. */
public final class Event {
}
