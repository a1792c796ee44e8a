package unnamed;

/** A function object whose tag alone tells which function it is. */
public final class TaggedFunction {
    public final int tag;

    public TaggedFunction(int tag) {
        this.tag = tag;
    }
}
