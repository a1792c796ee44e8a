package unnamed;

import com.cyrelio.maafw.schedule.ScheduleStrategy;

/** A schedule as listed: its strategy, its status and its next fire time (null for none). */
public final class ScheduleItem {
    public final ScheduleStrategy strategy;
    public final ScheduleStatus status;
    public final Long nextFire;

    public ScheduleItem(ScheduleStrategy strategy, ScheduleStatus status, Long nextFire) {
        this.strategy = strategy;
        this.status = status;
        this.nextFire = nextFire;
    }
}
