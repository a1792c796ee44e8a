package unnamed;

/**
 * One step of a data class hash over a long field.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int hashAppend(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
