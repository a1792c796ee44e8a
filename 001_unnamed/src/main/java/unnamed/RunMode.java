package unnamed;

/**
 * Where runs happen: on the device's own screen, or in the background on a virtual display.
 */
public enum RunMode {
    FOREGROUND,
    BACKGROUND
}
