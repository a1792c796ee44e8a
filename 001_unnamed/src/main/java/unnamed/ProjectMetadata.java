package unnamed;

/**
 * What the loaded project tells of itself; nothing until one is loaded.
 */
public final class ProjectMetadata {
    @Override
    public boolean equals(Object other) {
        return other instanceof ProjectMetadata;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "ProjectMetadata()";
    }
}
