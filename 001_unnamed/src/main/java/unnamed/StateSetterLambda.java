/*
 * Writes a value into a state holder. Kind 21 copies the held ScheduleStrategy and changes only
 * its run configuration; any other kind stores the argument as it is.
 */
package unnamed;

import kotlin.Unit;

import com.cyrelio.maafw.schedule.ScheduleStrategy;

/** Sets the state: 0 to the value given, 21 the strategy's run configuration to the id given. */
public final class StateSetterLambda implements OneArgFunction {
    public final int kind;
    public final MutableStateHolder state;

    public StateSetterLambda(int kind, MutableStateHolder state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        // Kind 21 builds a new ScheduleStrategy with every other field kept, so value must be a
        // String or the cast fails.
        if (kind == 21) {
            ScheduleStrategy s = state.getValue();
            state.setValue(new ScheduleStrategy(s.id, s.name, s.type, s.weekdays, s.times, s.intervalStart, s.intervalDays, s.intervalHours, s.enabled, (String) value));
        } else {
            state.setValue(value);
        }
        return Unit.INSTANCE;
    }
}
