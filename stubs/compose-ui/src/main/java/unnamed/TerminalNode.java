// Stand-in for the Compose runtime/UI: placeholder for a UI piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class TerminalNode extends BaseTask {
    public <T> T handle(Object p0, Object p1, Object p2) {
        throw new UnsupportedOperationException();
    }
}
