/*
 * Four states a schedule can be in, from ignored to imminent.
 */
package unnamed;

public enum ScheduleStatus {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT;
}
