// Stand-in for the Compose runtime/UI: placeholder for a runtime piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class RememberTracker {
    public RememberCallbacks callbacks;

    public <T> T forget(Object p0) {
        throw new UnsupportedOperationException();
    }
}
