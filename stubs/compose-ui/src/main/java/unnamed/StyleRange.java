// Stand-in for the Compose runtime/UI: placeholder for a ui piece the app's screens reach; members not yet given behaviour throw.
// generated-skeleton
package unnamed;

public class StyleRange {
    public StyleRange(Object p0, int p1, int p2, int p3) {
    }
}
