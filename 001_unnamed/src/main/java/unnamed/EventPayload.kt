package unnamed

/**
 * A message for the user, turned into text by a MessageFormatter.
 */
interface EventPayload

/** A message of plain text, shown as it is. */
class PlainText(@JvmField val text: String) : UiText
