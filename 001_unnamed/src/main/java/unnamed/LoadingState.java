/*
 * Marks loading with one shared instance; the private constructor keeps INSTANCE the only one.
 */
package unnamed;

/**
 * A project is being loaded.
 */
public final class LoadingState implements ProjectState {
    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
