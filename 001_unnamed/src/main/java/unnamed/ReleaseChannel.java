package unnamed;

/**
 * Which releases an update check looks at.
 */
public enum ReleaseChannel {
    STABLE,
    BETA
}
