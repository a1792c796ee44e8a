// Stand-in for the Compose runtime/UI: compile-only placeholder for a piece that only 001's library copies use (AndroidX's LifecycleOwner); nothing in 001 calls them, so members throw.
package unnamed;

public interface Describable {
    default <T extends LifecycleBase> T lifecycle() {
        throw new UnsupportedOperationException();
    }
}
