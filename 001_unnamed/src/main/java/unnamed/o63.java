package unnamed;

/** Rethrows the failure that a coroutine was resumed with. */
public final class o63 {
    private o63() {
    }

    public static void l(Object result) {
        if (result instanceof Failure) throw o63.<RuntimeException>rethrow(((Failure) result).exception);
        kotlin.ResultKt.throwOnFailure(result);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
