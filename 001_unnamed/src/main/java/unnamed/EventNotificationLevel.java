package unnamed;

/**
 * Which run events are notified.
 */
public enum EventNotificationLevel {
    DEFAULT
}
