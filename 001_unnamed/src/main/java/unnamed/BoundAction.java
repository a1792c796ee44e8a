package unnamed;

import kotlin.Unit;

/**
 * An action bound to its value: runs the callback with it. kind tells the screens' uses apart.
 */
public final class BoundAction implements Provider {
    public final int kind;
    public final m81 callback;
    public final Object value;

    public BoundAction(int kind, m81 callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public Object get() {
        callback.k(value);
        return Unit.INSTANCE;
    }
}
