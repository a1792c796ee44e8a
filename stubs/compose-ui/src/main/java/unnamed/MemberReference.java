// Stand-in for the Compose runtime/UI: placeholder for a foundation piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class MemberReference {
    public MemberReference(int p0, Object p1, Object p2, Object p3, Object p4, int p5, int p6, int p7) {
    }
}
