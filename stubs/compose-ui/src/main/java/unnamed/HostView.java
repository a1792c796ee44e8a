// Stand-in for the Compose runtime/UI: compile-only placeholder for a piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public abstract class HostView extends android.view.View {
    public HostView(android.content.Context context) {
        super(context);
        throw new UnsupportedOperationException();
    }
}
