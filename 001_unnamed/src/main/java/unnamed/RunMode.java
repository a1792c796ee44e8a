package unnamed;

/**
 * Where runs happen: on the device's own screen, or in the background on a virtual display.
 */
public enum RunMode {
    FOREGROUND,
    BACKGROUND;

    /** The mode as the privileged service takes it: 0 foreground, 1 background. */
    public int code() {
        return ordinal();
    }
}
