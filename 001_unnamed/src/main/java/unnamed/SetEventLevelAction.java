/*
 * A UI action carrying one EventNotificationLevel, with equality and hashing based on that level
 * alone.
 */
package unnamed;

public final class SetEventLevelAction implements UiAction {
    public final EventNotificationLevel level;

    public SetEventLevelAction(EventNotificationLevel level) {
        this.level = level;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SetEventLevelAction)) return false;
        SetEventLevelAction that = (SetEventLevelAction) o;
        return level == that.level;
    }

    @Override
    public final int hashCode() {
        // level must be non-null, or hashCode throws.
        return level.hashCode();
    }

    @Override
    public final String toString() {
        return "SetEventLevel(level=" + level + ")";
    }
}
