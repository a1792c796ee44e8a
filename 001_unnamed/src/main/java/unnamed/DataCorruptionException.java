package unnamed;

import java.io.IOException;

/** The preferences file cannot be read as preferences. */
public final class DataCorruptionException extends IOException {
    public DataCorruptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
