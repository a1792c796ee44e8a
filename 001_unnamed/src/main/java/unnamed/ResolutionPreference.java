package unnamed;

/**
 * The display resolution runs ask for.
 */
public enum ResolutionPreference {
    P720;

    /** The size of a background run's display: 16:9 landscape at this height. */
    public DisplayResolution resolve() {
        return new DisplayResolution(1280, 720);
    }
}
