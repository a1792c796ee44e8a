/*
 * Defines five status values in declaration order, with `$ENTRIES` holding them as an
 * `EnumEntries` list.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SuiStatus {
    NotInstalled,
    NotRunning,
    SuiAvailable,
    NeedAuth,
    Ready;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
