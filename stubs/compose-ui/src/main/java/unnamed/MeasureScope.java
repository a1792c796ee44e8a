// Stand-in for the Compose runtime/UI: placeholder for a UI piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class MeasureScope {
    public <T> T getParentData() {
        throw new UnsupportedOperationException();
    }

    public <T> T maxIntrinsicHeight(Object p0) {
        throw new UnsupportedOperationException();
    }

    public <T> T maxIntrinsicWidth(Object p0) {
        throw new UnsupportedOperationException();
    }

    public PlaceableResult measure(long p0) {
        throw new UnsupportedOperationException();
    }

    public <T> T minIntrinsicHeight(Object p0) {
        throw new UnsupportedOperationException();
    }

    public <T> T minIntrinsicWidth(Object p0) {
        throw new UnsupportedOperationException();
    }

    public <T> T prepareForMeasure() {
        throw new UnsupportedOperationException();
    }
}
