package unnamed;

import java.util.NoSuchElementException;

/** Throws of the compiled code: an array iterator read past its end. */
public final class hn2 {
    private hn2() {
    }

    public static void g(String message) {
        throw new NoSuchElementException(message);
    }
}
