/*
 * Reads the JSON pool size once, at class initialization, from a system property.
 */
package unnamed;

public abstract class JsonPoolConfig {
    public static final int POOL_SIZE;

    // Falls back to 2097152 when the property is missing or not a number.
    static {
        Object fallback = null;
        Object value;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                // Non-numeric text gives null here, which leads to the default.
                value = Strings.toIntOrNull(property);
            } else {
                value = null;
            }
        } catch (Throwable th) {
            // Any throwable, such as a SecurityException from the property read, is wrapped in
            // Failure so the next step treats it like a missing value.
            value = new Failure(th);
        }
        Integer num = (Integer) (!(value instanceof Failure) ? value : fallback);
        POOL_SIZE = num != null ? num.intValue() : 2097152;
    }
}
