package unnamed;

/**
 * The project is loaded.
 */
public final class LoadedState implements ProjectState {
    public final ProjectInfo2 info;
    /** The loader's project, with its tasks, groups and options; null where only home's part is known. */
    public final ProjectInfo project;

    public LoadedState(ProjectInfo2 info) {
        this(info, null);
    }

    public LoadedState(ProjectInfo2 info, ProjectInfo project) {
        this.info = info;
        this.project = project;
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
