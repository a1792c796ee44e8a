// Stand-in for the Compose runtime/UI: a composition local key; one of its names.
package unnamed;

public class StaticLocalKey extends StaticLocal {
    public StaticLocalKey(Object defaultFactory) {
        super(defaultFactory);
    }
}
