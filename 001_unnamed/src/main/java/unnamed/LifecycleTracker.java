/*
 * Holds its owner's current lifecycle state, which starts at INITIALIZED and changes only through
 * markState.
 */
package unnamed;

/**
 * The lifecycle state of its owner, moved by the owner's callbacks.
 */
public final class LifecycleTracker extends LifecycleBase {
    public final LifecycleHost owner;
    public final boolean enforceMainThread;
    private LifecycleState state = LifecycleState.INITIALIZED;

    public LifecycleTracker(LifecycleHost owner, boolean enforceMainThread) {
        this.owner = owner;
        this.enforceMainThread = enforceMainThread;
    }

    /**
     * Any state is accepted in any order; the sequence comes from the caller, such as
     * LifecycleInjector.
     */
    public void markState(LifecycleState state) {
        this.state = state;
    }

    public LifecycleState getCurrentState() {
        return state;
    }
}
