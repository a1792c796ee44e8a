package unnamed;

/** The schedule editor's fields. */
public enum ScheduleEditField {
    NAME,
    TYPE,
    WEEKDAYS,
    TIMES,
    INTERVAL,
    CONFIGURATION
}
