// Stand-in for the Compose runtime/UI: placeholder for a runtime piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class SlotOps {
    public static <T> T removeSlot(Object p0, int p1, Object p2) {
        throw new UnsupportedOperationException();
    }
}
