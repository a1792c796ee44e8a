package unnamed;

/** A lazy sequence of items: each iterator() walks it anew. */
public interface ItemSource extends Iterable {
}
