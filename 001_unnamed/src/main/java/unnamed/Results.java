package unnamed;

/** The exception of a failed result. */
public final class Results {
    private Results() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }

    /** Throws the exception of a failed result; any other result passes. */
    public static void throwOnFailure(Object result) {
        Throwable exception = exceptionOrNull(result);
        if (exception != null) {
            throw exception instanceof RuntimeException ? (RuntimeException) exception : new RuntimeException(exception);
        }
    }
}
