package unnamed;

/** The source flow, collected as it is. */
public final class PassThroughFlow implements SourceFlow {
    public final SourceFlow source;

    public PassThroughFlow(SourceFlow source, int kind) {
        this.source = source;
    }

    @Override
    public Object a(Object collector, Object continuation) {
        return source.a(collector, continuation);
    }
}
