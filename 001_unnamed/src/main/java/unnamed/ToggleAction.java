package unnamed;

import kotlin.Unit;

/** A switch's callback: hands the new state on. code tells the switches apart. */
public final class ToggleAction implements m81 {
    public final m81 callback;
    public final int code;

    public ToggleAction(m81 callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public Object k(Object checked) {
        callback.k(checked);
        return Unit.INSTANCE;
    }
}
