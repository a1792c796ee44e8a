package unnamed;

/** No newer version. */
public final class UpToDate implements UpdateResult {
}
