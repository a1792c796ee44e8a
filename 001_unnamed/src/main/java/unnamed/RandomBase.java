package unnamed;

import java.util.Random;

/** A source of random numbers. */
public class RandomBase {
    public final Random random = new Random();

    public int nextInt(int from, int until) {
        return from + random.nextInt(until - from);
    }
}
