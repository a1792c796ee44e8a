// Stand-in for the Compose runtime/UI: placeholder for a UI piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class SpanRange {
    public long packed;

    public SpanRange(long p0) {
    }

    public static boolean same(long p0, Object p1) {
        throw new UnsupportedOperationException();
    }
}
