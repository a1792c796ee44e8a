/*
 * Turns an internal state error into a thrown IllegalStateException that never returns.
 */
package unnamed;

/** Internal state errors. */
public final class InternalErrors {
    private InternalErrors() {
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
