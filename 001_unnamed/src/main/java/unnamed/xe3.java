package unnamed;

/** A failed result, carrying its error (a). */
public final class xe3 {
    public final Throwable a;

    public xe3(Throwable a) {
        this.a = a;
    }
}
