package unnamed;

/** An HTTP response: its code and headers. */
public final class HttpReply {
    public final int code;
    public final HeaderList headers;
    private CachePolicy cachePolicy;

    public HttpReply(int code, HeaderList headers) {
        this.code = code;
        this.headers = headers;
    }

    public CachePolicy cacheControl() {
        if (cachePolicy == null) {
            cachePolicy = CacheControlParser.parse(headers);
        }
        return cachePolicy;
    }
}
