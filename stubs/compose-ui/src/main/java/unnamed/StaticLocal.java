// Stand-in for the Compose runtime/UI: a composition local key; one of its names.
package unnamed;

public class StaticLocal extends CompositionLocalKey {
    public StaticLocal(Object defaultFactory) {
        super(defaultFactory);
    }
}
