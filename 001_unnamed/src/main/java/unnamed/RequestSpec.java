package unnamed;

/** A profile section's request: the content it shows. */
public final class RequestSpec {
    public final Dispatcher content;
    public boolean disposed;

    public RequestSpec(Dispatcher content) {
        this.content = content;
    }
}
