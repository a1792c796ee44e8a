// Stand-in for the Compose runtime/UI: a static composition local (obfuscated name).
package unnamed;

public final class i80 extends StaticLocal {
    public i80(Object defaultFactory) {
        super(defaultFactory);
    }

    /** provides(value). */
    public LayoutNodeRef a(Object value) {
        return wrap(value);
    }
}
