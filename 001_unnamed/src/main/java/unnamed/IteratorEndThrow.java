package unnamed;

import java.util.NoSuchElementException;

/** Throws of the compiled code: an array iterator read past its end. */
public final class IteratorEndThrow {
    private IteratorEndThrow() {
    }

    public static void g(String message) {
        throw new NoSuchElementException(message);
    }
}
