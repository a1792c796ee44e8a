package unnamed;

/** A flow: a collects it into the collector. */
public interface gx1 {
    Object a(Object collector, Object continuation);
}
