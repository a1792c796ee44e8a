package unnamed;

/** Where a scoped body (ea) reports to. */
public interface tx1 {
}
