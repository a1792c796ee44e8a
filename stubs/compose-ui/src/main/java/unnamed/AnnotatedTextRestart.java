// Stand-in for the Compose runtime/UI: compile-only placeholder for a Material 3 piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class AnnotatedTextRestart {
    public AnnotatedTextRestart(Object p0, Object p1, long p2, long p3, Object p4, long p5, long p6, int p7, boolean p8, int p9, int p10, Object p11, Object p12, Object p13, int p14) {
    }
}
