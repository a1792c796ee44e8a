// Stand-in for the Compose runtime/UI: compile-only placeholder for an animation piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class FlowSource {
    public Object collect(Object collector) {
        throw new UnsupportedOperationException();
    }
}
