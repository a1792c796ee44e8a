package unnamed;

/** Moves what the source holds into the target through the block. */
public final class ValueTransfer {
    public static Object a(ValueTransfer owner, ValueSource source, ValueTarget target, q81 block, Object continuation) {
        return block.h(source.take(), target);
    }
}
