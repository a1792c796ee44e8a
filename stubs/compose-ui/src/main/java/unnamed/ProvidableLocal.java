// Stand-in for the Compose runtime/UI: a composition local key; one of its names.
package unnamed;

public class ProvidableLocal extends LocalKey {
    public ProvidableLocal(Object defaultFactory) {
        super(defaultFactory);
    }
}
