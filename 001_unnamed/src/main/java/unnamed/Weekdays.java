package unnamed;

import java.time.DayOfWeek;
import java.util.Collections;

/** The days of the week from Monday. */
public final class Weekdays {
    public static final WeekdayList ALL = new WeekdayList();

    static {
        Collections.addAll(ALL, DayOfWeek.values());
    }

    private Weekdays() {
    }
}
