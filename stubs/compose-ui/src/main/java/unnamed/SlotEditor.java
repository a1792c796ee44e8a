// Stand-in for the Compose runtime/UI: placeholder for a runtime piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class SlotEditor {
    public int indexOf(Object p0) {
        throw new UnsupportedOperationException();
    }

    public <T> T moveTo(int p0) {
        throw new UnsupportedOperationException();
    }
}
