// Stand-in for the Compose runtime/UI: placeholder for a runtime piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class SlotMap {
    public Object[] keys;
    public long[] metadata;
    public Object[] values;

    public int findInsertIndex(Object p0) {
        throw new UnsupportedOperationException();
    }

    public <T> T get(Object p0) {
        throw new UnsupportedOperationException();
    }

    public <T> T remove(Object p0) {
        throw new UnsupportedOperationException();
    }

    public <T> T removeValueAt(int p0) {
        throw new UnsupportedOperationException();
    }
}
