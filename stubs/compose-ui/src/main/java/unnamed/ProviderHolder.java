// Stand-in for the Compose runtime/UI: a composition local key; one of its names.
package unnamed;

public class ProviderHolder extends CompositionLocalKey {
    public ProviderHolder(Object defaultFactory) {
        super(defaultFactory);
    }
}
