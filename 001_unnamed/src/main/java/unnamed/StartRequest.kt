package unnamed

/**
 * A request to start a run: its session and the tasks it runs, each with the name its log records.
 */
class StartRequest(val session: Session, val items: List<Item>) {
    class Session(val id: String)

    class Item(val record: String)
}
