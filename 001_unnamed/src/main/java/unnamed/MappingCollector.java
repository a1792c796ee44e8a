package unnamed;

/** The collector of a flow: each value goes through the block to the target. */
public final class MappingCollector {
    public final SourceFlow source;
    public final m81 block;
    public final CollectTarget target;
    public final CollectState state;

    public MappingCollector(SourceFlow source, m81 block, CollectTarget target, CollectState state, int kind) {
        this.source = source;
        this.block = block;
        this.target = target;
        this.state = state;
    }

    public void emit(Object value) {
        target.accept(block.k(value));
    }
}
