// Stand-in for the Compose runtime/UI: a CompositionLocalMap: values provided for locals, looked up by key, else the key's default.
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class LayoutNodeRef {
    private final HashMap<ContentWrapper, Object> values;

    LayoutNodeRef(HashMap<ContentWrapper, Object> values) {
        this.values = values;
    }

    static LayoutNodeRef root(Context context) {
        HashMap<ContentWrapper, Object> values = new HashMap<>();
        values.put(CompositionLocals.localContext, context);
        values.put(PlatformLocals.resources, context.getResources());
        return new LayoutNodeRef(values);
    }

    LayoutNodeRef plus(LayoutNodeRef more) {
        HashMap<ContentWrapper, Object> all = new HashMap<>(values);
        all.putAll(more.values);
        return new LayoutNodeRef(all);
    }

    Object lookup(ContentWrapper key) {
        return values.containsKey(key) ? values.get(key) : key.defaultValue();
    }
}
