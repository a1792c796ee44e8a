package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The error of a when without a matching branch.
 */
public final class Assertions {
    private Assertions() {
    }

    public static void throwNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
