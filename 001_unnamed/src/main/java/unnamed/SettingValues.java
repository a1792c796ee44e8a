package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality of settings' values.
 */
public final class SettingValues {
    private SettingValues() {
    }

    public static boolean P(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Whether the flag is set. */
    public static boolean Q(Boolean flag) {
        return Boolean.TRUE.equals(flag);
    }
}
