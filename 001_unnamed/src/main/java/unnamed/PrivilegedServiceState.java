package unnamed;

/**
 * The link to the privileged service (through Shizuku or root).
 */
public enum PrivilegedServiceState {
    Disconnected,
    Connecting,
    Connected,
    /** The bound service died. */
    Died,
    /** The link failed. */
    Error
}
