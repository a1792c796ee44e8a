/*
 * Adapts a two-argument composable callback into a call that renders the schedule editor for the
 * held schedule, scale and dispatcher, then returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ActionInvoker implements SuspendFunction2 {
    public final Schedule schedule;
    public final float scale;
    public final Dispatcher dispatcher;

    public ActionInvoker(Schedule schedule, float f, Dispatcher fVar, int i) {
        this.schedule = schedule;
        this.scale = f;
        this.dispatcher = fVar;
    }

    @Override
    public final Object apply(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        ((Integer) num).intValue();
        // The caller's integer is discarded; the flags passed on come from a fixed constant
        // instead.
        int m = ResourceIds.updateChangedFlags(433);
        ScheduleEditor.edit(this.schedule, this.scale, this.dispatcher, composer2, m);
        return Unit.INSTANCE;
    }
}
