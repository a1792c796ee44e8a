package unnamed;

/** Moves what the source holds into the target through the block. */
public final class pn2 {
    public static Object a(pn2 owner, yy4 source, cz4 target, q81 block, Object continuation) {
        return block.h(source.take(), target);
    }
}
