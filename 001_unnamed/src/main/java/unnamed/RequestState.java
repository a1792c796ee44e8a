package unnamed;

/** An HTTP request: its headers and, once read, its cache directives. */
public final class RequestState {
    public final Object headers;
    public Object cachePolicy;

    public RequestState(HeaderList headers) {
        this.headers = headers;
    }
}
