// Stand-in for the Compose runtime/UI: compile-only placeholder for a material3 piece that only 001's library copies use; nothing in 001 calls them, so members throw.
// generated-skeleton
package unnamed;

public class tz {
    public long c;
    public long d;
    public long g;
    public long h;
}
