// Stand-in for the Compose runtime/UI: a composition local key; one of its names.
package unnamed;

public class CompositionLocalKey extends ProvidableLocal {
    public CompositionLocalKey(Object defaultFactory) {
        super(defaultFactory);
    }
}
