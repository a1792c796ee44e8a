/*
 * Holds one progress step as a value: two events are equal when current, total and message all
 * match, with null messages matching each other.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A step of a long task: current of total (0 when unknown), with its message.
 */
public final class ProgressEvent {
    public final int current;
    public final int total;
    public final String message;

    public ProgressEvent(int current, int total, String message) {
        this.current = current;
        this.total = total;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ProgressEvent)) {
            return false;
        }
        ProgressEvent event = (ProgressEvent) other;
        return current == event.current && total == event.total && Intrinsics.areEqual(message, event.message);
    }

    @Override
    public int hashCode() {
        // Combines the fields by 31; for current 2, total 5 and a null message this gives (2 * 31
        // + 5) * 31 + 0 = 2077.
        return (current * 31 + total) * 31 + (message == null ? 0 : message.hashCode());
    }
}
