package unnamed;

/**
 * Where the project stands: none loaded yet, loading, failed or loaded.
 */
public interface ProjectState {
}
