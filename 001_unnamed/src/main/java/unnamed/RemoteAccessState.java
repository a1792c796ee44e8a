package unnamed;

/**
 * Whether remote access is granted; not at first.
 */
public final class RemoteAccessState {
    @Override
    public boolean equals(Object other) {
        return other instanceof RemoteAccessState;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "RemoteAccessState()";
    }
}
