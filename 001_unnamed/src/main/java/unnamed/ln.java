package unnamed;

/**
 * Format arguments of a message.
 */
public final class ln {
    private ln() {
    }

    /** The arguments as a message takes them. */
    public static Object[] N0(Object[] args) {
        return args;
    }
}
