package unnamed

/**
 * What a logger knows of the run under way: its task, its step, the steps so far and whether it
 * completed.
 */
class RunState {
    var taskName: String? = null
    var stepName: String? = null
    val history = mutableListOf<String>()
    var completed = false
}
