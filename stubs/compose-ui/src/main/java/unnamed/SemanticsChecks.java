// Stand-in for the Compose runtime/UI: placeholder for a UI piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class SemanticsChecks {
    public static boolean isEnabled(Object p0) {
        throw new UnsupportedOperationException();
    }
}
