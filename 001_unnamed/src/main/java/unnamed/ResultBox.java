package unnamed;

/** A result boxed as a value (f): a value, or a Failure for a failure. */
public final class ResultBox {
    public final Object f;

    public ResultBox(Object f) {
        this.f = f;
    }
}
