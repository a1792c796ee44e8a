/*
 * Wraps a callback and a flag as a b81. Its a() passes the negated flag to an m81 callback for
 * kinds 0 and 1. For any other kind it runs a b81 callback, and only when the flag is true. a()
 * always returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Function;

import kotlin.Unit;

public final class DeferredAction implements b81 {
    public final int kind;
    public final Function callback;
    public final boolean enabled;

    public DeferredAction(int kind, m81 callback, boolean enabled) {
        this.kind = kind;
        this.callback = callback;
        this.enabled = enabled;
    }

    /**
     * Fixes kind 2, so a() treats the callback as a b81.
     */
    public DeferredAction(boolean enabled, b81 callback) {
        this.kind = 2;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function callback = this.callback;
        boolean enabled = this.enabled;
        switch (kind) {
            case 0:
                ((m81) callback).k(!enabled);
                return unit;
            case 1:
                ((m81) callback).k(!enabled);
                return unit;
            default:
                b81 action = (b81) callback;
                if (enabled) {
                    action.a();
                }
                return unit;
        }
    }
}
