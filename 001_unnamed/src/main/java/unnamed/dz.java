package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The UTF-8 charset (a). */
public final class dz {
    public static final Charset a = StandardCharsets.UTF_8;

    private dz() {
    }
}
