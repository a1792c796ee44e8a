package unnamed;

/** The permissions made so far. */
public final class PermissionRegistry {
    public static final PermissionCache cache = new PermissionCache();

    private PermissionRegistry() {
    }
}
