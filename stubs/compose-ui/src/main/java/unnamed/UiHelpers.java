// Stand-in for the Compose runtime/UI: Kotlin's equality check as the app's code calls it.
package unnamed;

import java.util.Objects;

public final class UiHelpers {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
