// Stand-in for the Compose runtime/UI: placeholder for a UI piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class TypefaceResolver {
    public <T> T resolve(Object p0, Object p1, int p2, Object p3) {
        throw new UnsupportedOperationException();
    }
}
