package unnamed

/**
 * The run that a logger belongs to; the logger keeps it and asks nothing of it.
 */
interface RunContext
