// Stand-in for the Compose runtime/UI: a composition local key; one of its names.
package unnamed;

public class LocalKey extends ContentWrapper {
    public LocalKey(Object defaultFactory) {
        super(defaultFactory);
    }
}
