package unnamed;

/**
 * Declaration order fixes each constant's ordinal, so reordering changes anything that compares or
 * stores ordinals.
 */
public enum SuiStatus {
    NotInstalled,
    NotRunning,
    SuiAvailable,
    NeedAuth,
    Ready;

    private static final ew0 $ENTRIES = new fw0(values());
}
