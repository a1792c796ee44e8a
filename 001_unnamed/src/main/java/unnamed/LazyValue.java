/*
 * Holds a value computed on the first getValue by calling initializer.a(), with oa3.k marking "not
 * yet computed"; later calls return the stored result.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue implements rt1, Serializable {
    public b81 initializer;
    public Object value;

    public LazyValue(b81 initializer) {
        this.initializer = initializer;
        this.value = oa3.k;
    }

    @Override
    public final Object getValue() {
        if (value == oa3.k) {
            b81 initializer = this.initializer;
            value = initializer.a();
            // Dropping the initializer lets it be released once the value exists.
            this.initializer = null;
        }
        return value;
    }

    @Override
    public final String toString() {
        // Checks the marker first, so toString never triggers the computation.
        return value != oa3.k ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
