package unnamed

/**
 * A message for the user, turned into text by a MessageFormatter.
 */
interface EventPayload
