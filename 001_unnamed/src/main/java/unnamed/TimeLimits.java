package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.TimeoutKt;

/** Time limits on a block: x fails when it runs out, y gives null. v hands a flow on. */
public final class TimeLimits {
    private TimeLimits() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object x(long millis, Function2 block, Object continuation) {
        return TimeoutKt.withTimeout(millis, block, (Continuation) continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object y(long millis, Function2 block, Object continuation) {
        return TimeoutKt.withTimeoutOrNull(millis, block, (Continuation) continuation);
    }

    public static SourceFlow v(SourceFlow flow) {
        return flow;
    }
}
