// Stand-in for the Compose runtime/UI: placeholder for a UI piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class TranslationSession {
    public android.view.View view;

    public android.util.SparseArray currentNodes() {
        throw new UnsupportedOperationException();
    }
}
