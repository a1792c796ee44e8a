package unnamed;

/** Rethrows the failure that a coroutine was resumed with. */
public final class FailureRethrow {
    private FailureRethrow() {
    }

    public static void l(Object result) {
        if (result instanceof Failure) throw FailureRethrow.<RuntimeException>rethrow(((Failure) result).exception);
        kotlin.ResultKt.throwOnFailure(result);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
