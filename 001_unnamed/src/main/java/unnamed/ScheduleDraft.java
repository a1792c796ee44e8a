package unnamed;

import com.cyrelio.maafw.schedule.ScheduleStrategy;
import java.util.Set;

import java.util.Set;

/** The schedule editor's draft: the strategy being edited, the fields touched, and whether it is new. */
public final class ScheduleDraft {
    public final MutableStateHolder strategy;
    public final Set touched;
    public final boolean isNew;

    public ScheduleDraft(MutableStateHolder strategy, Set touched, boolean isNew) {
        this.strategy = strategy;
        this.touched = touched;
        this.isNew = isNew;
    }

    public ScheduleStrategy value() {
        return strategy.getValue();
    }
}
