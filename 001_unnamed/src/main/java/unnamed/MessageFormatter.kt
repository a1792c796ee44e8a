package unnamed

/**
 * Turns a message into the text shown and logged.
 */
fun interface MessageFormatter {
    fun format(message: EventPayload): Any
}
