// Stand-in for the Compose runtime/UI: the equality check and the option dropdown merged into one class; the dropdown's options are the app's pairs, whose shape the stand-in cannot read, so it throws.
package unnamed;

import java.util.Objects;

public final class UiHelpers {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void dropdown(Object options, String selectedId, OneArgFunction onSelect, Object modifier, boolean enabled, Object composer, int changed, int defaults) {
        throw new UnsupportedOperationException("dropdown options of the app");
    }
}
