package unnamed;

/** A result boxed as a value (f): a value, or an xe3 for a failure. */
public final class ye3 {
    public final Object f;

    public ye3(Object f) {
        this.f = f;
    }

    /** The error of a failed result, else null. */
    public static Throwable a(Object result) {
        return result instanceof xe3 ? ((xe3) result).a : null;
    }
}
