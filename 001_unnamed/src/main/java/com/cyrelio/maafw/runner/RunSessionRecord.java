package com.cyrelio.maafw.runner;

/**
 * One line of a run session's log file: its header, a log line or its footer. Encoded as a sealed
 * class whose type names the record.
 */
public interface RunSessionRecord {
    RunSessionRecord$Companion Companion = RunSessionRecord$Companion.INSTANCE;
}
