package unnamed;

/** The settings a scoped body (ScopedBody) runs with. */
public interface ScopedBodySettings {
}
