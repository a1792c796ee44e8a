package unnamed

/**
 * A request to start a run: its session and the tasks it runs, each with the name its log records;
 * the resource bundle's paths (relative to the project's folder), each task's entry and overrides,
 * the project's agents and the options the runner passes on.
 */
class StartRequest(
    val session: Session,
    val items: List<Item>,
    @JvmField val bundle: Bundle,
    @JvmField val tasks: List<TaskEntry>,
    @JvmField val agents: List<AgentDef>,
    @JvmField val options: Map<String, String>,
) : ActionPayload {
    class Session(val id: String)

    class Item(val record: String)

    class Bundle(@JvmField val resourcePaths: List<String>)
}
