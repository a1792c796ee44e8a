/*
 * Holds five permission grants as an immutable value that compares by content, so two snapshots
 * with the same grants are equal and hash alike.
 */
package unnamed;

/**
 * The system permissions the app asks for, each granted or not.
 */
public final class SystemPermissions {
    public final boolean notifications;
    public final boolean overlay;
    public final boolean accessibility;
    public final boolean batteryOptimizationIgnored;
    public final boolean storage;

    public SystemPermissions(boolean notifications, boolean overlay, boolean accessibility, boolean batteryOptimizationIgnored, boolean storage) {
        this.notifications = notifications;
        this.overlay = overlay;
        this.accessibility = accessibility;
        this.batteryOptimizationIgnored = batteryOptimizationIgnored;
        this.storage = storage;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails this test too, since instanceof is false for null, so equals
        // answers false rather than throwing.
        if (!(other instanceof SystemPermissions)) {
            return false;
        }
        SystemPermissions that = (SystemPermissions) other;
        return notifications == that.notifications && overlay == that.overlay && accessibility == that.accessibility && batteryOptimizationIgnored == that.batteryOptimizationIgnored && storage == that.storage;
    }

    @Override
    public int hashCode() {
        // Hashes the five flags in declared order, so snapshots that equals accepts always get the
        // same hash.
        return java.util.Arrays.hashCode(new boolean[] {notifications, overlay, accessibility, batteryOptimizationIgnored, storage});
    }
}
