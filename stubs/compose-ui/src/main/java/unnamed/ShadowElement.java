// Stand-in for the Compose runtime/UI: placeholder for a UI piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class ShadowElement {
    public ShadowElement(float p0, Object p1, boolean p2, long p3, long p4) {
    }
}
