// Stand-in for the Compose runtime/UI: a ProvidableCompositionLocal: wrap(value) provides it; the default comes from a factory.
package unnamed;

import java.util.HashMap;

public class ContentWrapper {
    private final Object defaultFactory;

    ContentWrapper(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public LayoutNodeRef wrap(Object value) {
        HashMap<ContentWrapper, Object> one = new HashMap<>();
        one.put(this, value);
        return new LayoutNodeRef(one);
    }

    Object defaultValue() {
        if (defaultFactory instanceof NoArgFunction) {
            return ((NoArgFunction) defaultFactory).invoke();
        }
        if (defaultFactory == null) {
            throw new IllegalStateException("CompositionLocal not present");
        }
        return defaultFactory;
    }
}
