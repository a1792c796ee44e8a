// Stand-in for the Compose runtime/UI: a composition local key; one of its names.
package unnamed;

public class e84 extends CompositionLocalKey {
    public e84(Object defaultFactory) {
        super(defaultFactory);
    }
}
