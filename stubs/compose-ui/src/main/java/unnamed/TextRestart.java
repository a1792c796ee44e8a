// Stand-in for the Compose runtime/UI: compile-only placeholder for a Material 3 piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class TextRestart {
    public TextRestart(Object p0, Object p1, long p2, long p3, Object p4, Object p5, long p6, Object p7, long p8, int p9, boolean p10, int p11, int p12, Object p13, int p14, int p15, int p16) {
    }
}
