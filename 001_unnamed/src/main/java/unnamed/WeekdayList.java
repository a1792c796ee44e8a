package unnamed;

import java.time.DayOfWeek;
import java.util.ArrayList;

/** Days of the week, in order. */
public final class WeekdayList extends ArrayList<DayOfWeek> {
}
