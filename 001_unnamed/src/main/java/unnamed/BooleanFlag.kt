package unnamed

/**
 * A switch read at the moment it is needed.
 */
fun interface BooleanFlag {
    fun get(): Boolean
}
