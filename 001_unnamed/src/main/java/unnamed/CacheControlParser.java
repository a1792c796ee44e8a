/*
 * Parses headers with OkHttp's CacheControl and keeps four of its directives.
 */
package unnamed;

import okhttp3.CacheControl;

/** Reads the cache directives of headers. */
public final class CacheControlParser {
    private CacheControlParser() {
    }

    public static CachePolicy parse(HeaderList headers) {
        CacheControl control = CacheControl.parse(headers.headers);
        // OkHttp gives -1 for maxAgeSeconds when the headers carry no max-age directive.
        return new CachePolicy(control.noStore(), control.maxAgeSeconds(), control.isPublic(), control.isPrivate());
    }
}
