package unnamed;

import java.util.NoSuchElementException;

/** Errors of collections. */
public final class Errors {
    private Errors() {
    }

    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }
}
