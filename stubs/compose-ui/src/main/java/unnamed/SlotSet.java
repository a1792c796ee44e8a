// Stand-in for the Compose runtime/UI: placeholder for a runtime piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class SlotSet {
    public <T> T add(Object p0) {
        throw new UnsupportedOperationException();
    }

    public boolean isEmpty() {
        throw new UnsupportedOperationException();
    }

    public boolean remove(Object p0) {
        throw new UnsupportedOperationException();
    }
}
