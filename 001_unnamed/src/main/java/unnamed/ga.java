package unnamed;

/** The settings a scoped body (ea) runs with. */
public interface ga {
}
