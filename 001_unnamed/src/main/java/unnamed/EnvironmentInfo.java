package unnamed;

/**
 * The device environment a session reports.
 */
public final class EnvironmentInfo {
}
