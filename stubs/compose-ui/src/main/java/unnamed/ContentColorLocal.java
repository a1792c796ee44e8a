// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class ContentColorLocal {
    public static Object a;
}
