/*
 * Runs the delegate's abort hook and then always ends by throwing, so run never returns normally;
 * whatever is thrown, including the AbortSignal, leaves unchanged.
 */
package unnamed;

public final class AbortAction extends BaseAction {
    public final AbortDelegate delegate;

    public AbortAction(AbortDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        try {
            this.delegate.onAbort();
            throw new AbortSignal(4);
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself; its return type only lets this line read as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
