/*
 * Holds a Source, a mutable value, and an AtomicReference named pending that starts out empty.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ValueHolder {
    public final Source source;
    public final AtomicReference pending;
    /** The value held. */
    public Object value;

    public ValueHolder(Source source) {
        this.source = source;
        pending = new AtomicReference<>(null);
    }
}
