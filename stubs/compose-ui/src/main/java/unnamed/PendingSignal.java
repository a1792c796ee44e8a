// Stand-in for the Compose runtime/UI: placeholder for a foundation piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class PendingSignal {
    public boolean isPending() {
        throw new UnsupportedOperationException();
    }

    public <T> T set(Object p0) {
        throw new UnsupportedOperationException();
    }
}
