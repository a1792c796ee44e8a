package unnamed;

/** Where a scoped body (ScopedBody) reports to. */
public interface ScopedBodyTarget {
}
