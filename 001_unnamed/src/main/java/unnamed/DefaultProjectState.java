/*
 * A shared state marking that no project is loaded, reached through INSTANCE and printed as
 * NotLoaded.
 */
package unnamed;

/**
 * No project loaded yet.
 */
public final class DefaultProjectState implements ProjectState {
    public static final DefaultProjectState INSTANCE = new DefaultProjectState();

    private DefaultProjectState() {
    }

    @Override
    public String toString() {
        return "NotLoaded";
    }
}
