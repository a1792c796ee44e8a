// Stand-in for the Compose runtime/UI: a static composition local.
package unnamed;

public final class StaticCompositionLocal extends StaticLocal {
    public StaticCompositionLocal(Object defaultFactory) {
        super(defaultFactory);
    }

    /** provides(value). */
    public LayoutNodeRef a(Object value) {
        return wrap(value);
    }
}
