// Stand-in for the Compose runtime/UI: placeholder for a UI piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class TranslationRunnable implements Runnable {
    public TranslationRunnable(int p0, Object p1, Object p2) {
    }

    public void run() {
        throw new UnsupportedOperationException();
    }
}
