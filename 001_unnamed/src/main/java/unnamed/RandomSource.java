package unnamed;

/** The default random source. */
public final class RandomSource {
    public static final RandomBase DEFAULT = new RandomBase();

    private RandomSource() {
    }
}
