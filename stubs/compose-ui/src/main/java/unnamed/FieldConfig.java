// Stand-in for the Compose runtime/UI: compile-only placeholder for a Material 3 piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class FieldConfig {
    public FieldConfig(Object p0, int p1, boolean p2, int p3, Object p4, int p5, boolean p6, Object p7, Object p8, int p9, Object p10, Object p11, Object p12, int p13, int p14, int p15, Object p16, int p17, int p18) {
    }
}
