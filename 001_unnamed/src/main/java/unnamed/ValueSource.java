package unnamed;

/** Where ValueTransfer takes a value from. */
public interface ValueSource {
    Object take();
}
