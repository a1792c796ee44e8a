package unnamed;

/**
 * How the app reaches its privileged service.
 */
public enum BackendType {
    SHIZUKU,
    ROOT
}
