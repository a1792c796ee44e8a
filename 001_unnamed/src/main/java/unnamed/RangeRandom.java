package unnamed;

/** A random number of a range. */
public final class RangeRandom {
    private RangeRandom() {
    }

    /** A random value of the range; an empty range fails. */
    public static int nextInt(IntSpan range) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range.first + ".." + range.last);
        }
        int count = (range.last - range.first) / range.step + 1;
        return range.first + RandomSource.DEFAULT.nextInt(0, count) * range.step;
    }
}
