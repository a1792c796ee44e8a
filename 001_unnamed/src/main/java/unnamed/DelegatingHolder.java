package unnamed;

/**
 * Holds a single delegate that is fixed at construction.
 */
public final class DelegatingHolder implements HolderSpec {
    public final HolderDelegate delegate;

    public DelegatingHolder(HolderDelegate delegate) {
        this.delegate = delegate;
    }

}
