// Stand-in for the Compose runtime/UI: the state of a lazy list; the Android ScrollView keeps the position.
package unnamed;

public final class LazyListState {
    LazyListState() {
    }
}
