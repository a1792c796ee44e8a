package unnamed;

/** Why an update check failed. */
public enum UpdateError {
    NETWORK,
    HTTP,
    PARSE
}
