package unnamed;

/**
 * Where updates are looked up and downloaded from.
 */
public enum UpdateSource {
    MIRROR_CHYAN,
    GITHUB
}
