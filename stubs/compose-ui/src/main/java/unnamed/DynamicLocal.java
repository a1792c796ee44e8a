// Stand-in for the Compose runtime/UI: a composition local key; one of its names.
package unnamed;

public class DynamicLocal extends CompositionLocalKey {
    public DynamicLocal(Object defaultFactory) {
        super(defaultFactory);
    }
}
