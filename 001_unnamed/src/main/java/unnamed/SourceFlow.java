package unnamed;

/** A flow: a collects it into the collector. */
public interface SourceFlow {
    Object a(Object collector, Object continuation);
}
