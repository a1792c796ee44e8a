/*
 * An immutable holder of four cache directives, as CacheControlParser fills it.
 */
package unnamed;

/** The cache directives of an HTTP message. */
public final class CachePolicy {
    public final boolean noStore;
    /**
     * When filled by CacheControlParser, this is -1 if the headers have no max-age directive.
     */
    public final int maxAgeSeconds;
    public final boolean isPublic;
    public final boolean isPrivate;

    public CachePolicy(boolean noStore, int maxAgeSeconds, boolean isPublic, boolean isPrivate) {
        this.noStore = noStore;
        this.maxAgeSeconds = maxAgeSeconds;
        this.isPublic = isPublic;
        this.isPrivate = isPrivate;
    }
}
