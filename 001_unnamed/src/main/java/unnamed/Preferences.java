package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DataStore's mutable preferences: values by key; once frozen (handed to the store) they may no
 * longer change.
 */
public final class Preferences {
    private final Map<PreferenceKey, Object> values;
    public final AtomicBoolean frozen;

    public Preferences(Map values, boolean startFrozen) {
        this.values = values;
        this.frozen = new AtomicBoolean(startFrozen);
    }

    public Preferences(boolean startFrozen) {
        this(new LinkedHashMap(), startFrozen);
    }

    public Map asMap() {
        LinkedHashMap copy = new LinkedHashMap();
        for (Map.Entry<PreferenceKey, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            copy.put(entry.getKey(), value instanceof byte[] ? Arrays.copyOf((byte[]) value, ((byte[]) value).length) : value);
        }
        return Collections.unmodifiableMap(copy);
    }

    /** The value kept under the key, or null. */
    public Object get(PreferenceKey key) {
        return values.get(key);
    }

    public void checkNotFrozen() {
        if (frozen.get()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    /** Sets the key to the value, or removes it for null; a set is kept as an unmodifiable copy. */
    public void setUnchecked(PreferenceKey key, Object value) {
        checkNotFrozen();
        if (value == null) {
            values.remove(key);
        } else if (value instanceof Set) {
            values.put(key, Collections.unmodifiableSet(new LinkedHashSet((Set) value)));
        } else if (value instanceof byte[]) {
            values.put(key, Arrays.copyOf((byte[]) value, ((byte[]) value).length));
        } else {
            values.put(key, value);
        }
    }

    public void put(PreferenceKey key, Object value) {
        setUnchecked(key, value);
    }
}
