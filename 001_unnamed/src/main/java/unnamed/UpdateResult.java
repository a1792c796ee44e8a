package unnamed;

/** What an update check found. */
public interface UpdateResult {
}
