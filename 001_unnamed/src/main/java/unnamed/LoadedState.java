/*
 * Wraps a loaded project as a project state. Two states are equal when their projects are equal,
 * and the hash is the project's hash, so equal states hash alike.
 */
package unnamed;

/**
 * The project is loaded.
 */
public final class LoadedState implements ProjectState {
    public final LoadedProject info;

    public LoadedState(LoadedProject info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LoadedState && info.equals(((LoadedState) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return "Loaded(info=" + info + ")";
    }
}
