/*
 * Defines four card style dispatchers, each pairing a fixed int key with its block from CardBlocks
 * and a false flag.
 */
package unnamed;

public abstract class CardStyles {
    public static final Dispatcher filled = new Dispatcher(-39202156, CardBlocks.filledBlock, false);
    public static final Dispatcher outlined = new Dispatcher(1582488484, CardBlocks.outlinedBlock, false);
    public static final Dispatcher elevated = new Dispatcher(414328099, CardBlocks.elevatedBlock, false);
    public static final Dispatcher tonal = new Dispatcher(-1514016380, CardBlocks.tonalBlock, false);
}
