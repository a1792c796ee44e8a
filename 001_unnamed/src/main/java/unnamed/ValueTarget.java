package unnamed;

/** Where ValueTransfer puts a value. */
public interface ValueTarget {
}
