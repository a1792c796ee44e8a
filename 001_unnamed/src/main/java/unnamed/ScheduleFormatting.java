package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/** How schedules' times show: a time of day, and a moment in the device's zone. */
public final class ScheduleFormatting {
    public static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("HH:mm");
    public static final DateTimeFormatter MOMENT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private ScheduleFormatting() {
    }

    public static String formatTimestamp(long millis) {
        return MOMENT.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }
}
