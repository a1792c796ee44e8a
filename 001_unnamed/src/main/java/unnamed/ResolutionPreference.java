package unnamed;

/**
 * The display resolution runs ask for.
 */
public enum ResolutionPreference {
    P720
}
