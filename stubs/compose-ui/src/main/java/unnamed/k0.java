// Stand-in for the Compose runtime/UI: placeholder for a material3 piece the app's screens reach; members not yet given behaviour throw.
// generated-skeleton
package unnamed;

public class k0 {
    public int a() {
        throw new UnsupportedOperationException();
    }
    public <T> T get(int p0) {
        throw new UnsupportedOperationException();
    }
}
