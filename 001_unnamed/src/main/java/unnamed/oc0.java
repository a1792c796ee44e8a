package unnamed;

/** The collector of a flow: each value goes through the block to the target. */
public final class oc0 {
    public final gx1 source;
    public final m81 block;
    public final uw target;
    public final tm1 state;

    public oc0(gx1 source, m81 block, uw target, tm1 state, int kind) {
        this.source = source;
        this.block = block;
        this.target = target;
        this.state = state;
    }

    public void emit(Object value) {
        target.accept(block.k(value));
    }
}
