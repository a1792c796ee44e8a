package unnamed;

/** The source flow, collected as it is. */
public final class ih0 implements gx1 {
    public final gx1 source;

    public ih0(gx1 source, int kind) {
        this.source = source;
    }

    @Override
    public Object a(Object collector, Object continuation) {
        return source.a(collector, continuation);
    }
}
