package unnamed;

/** The permissions the app asks for. */
public enum PermissionType {
    Notification,
    BatteryWhitelist,
    Overlay,
    Storage,
    Accessibility
}
