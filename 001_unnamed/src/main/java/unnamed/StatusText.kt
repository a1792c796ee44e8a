package unnamed

/**
 * The run's status line: its title, detail and last message that are set, joined; null if none is.
 */
object StatusText {
    fun compose(primary: String?, secondary: String?, lastLine: String?): String? =
        listOfNotNull(primary, secondary, lastLine).filter { it.isNotBlank() }.joinToString(" · ").ifEmpty { null }
}
