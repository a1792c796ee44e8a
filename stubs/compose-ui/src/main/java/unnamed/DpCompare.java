// Stand-in for the Compose runtime/UI: placeholder for a ui piece the app's screens reach; members not yet given behaviour throw.
// generated-skeleton
package unnamed;

public class DpCompare {
    public static int compare(float p0, float p1) {
        throw new UnsupportedOperationException();
    }
}
