package com.cyrelio.maafw.schedule;

import java.util.List;
import java.util.Set;

import unnamed.ScheduleType;

/**
 * A schedule that starts a run configuration: at fixed times on chosen weekdays, or every so many
 * days and hours from a start time.
 */
public final class ScheduleStrategy {
    public final String id;
    public final String name;
    public final ScheduleType type;
    /** The weekdays a FIXED_TIME schedule fires on. */
    public final Set weekdays;
    /** The times of day a FIXED_TIME schedule fires at. */
    public final List times;
    /** When an INTERVAL schedule first fires, in epoch milliseconds. */
    public final Long intervalStart;
    public final Integer intervalDays;
    public final Integer intervalHours;
    public final boolean enabled;
    /** The run configuration it starts. */
    public final String configurationId;

    public ScheduleStrategy(String id, String name, ScheduleType type, Set weekdays, List times, Long intervalStart, Integer intervalDays, Integer intervalHours, boolean enabled, String configurationId) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.weekdays = weekdays;
        this.times = times;
        this.intervalStart = intervalStart;
        this.intervalDays = intervalDays;
        this.intervalHours = intervalHours;
        this.enabled = enabled;
        this.configurationId = configurationId;
    }
}
