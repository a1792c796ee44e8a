package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Helpers shared by the coroutine machinery. */
public final class SharedOps {
    private SharedOps() {
    }

    /**
     * Where a continuation stands in the source, from the debug metadata that Kotlin puts on a
     * continuation's class (its source file, method and first line), or null for a class without.
     */
    public static StackTraceElement stackTraceOf(ContinuationImpl continuation) {
        DebugMetadata metadata = continuation.getClass().getAnnotation(DebugMetadata.class);
        if (metadata == null) {
            return null;
        }
        int[] lines = metadata.l();
        return new StackTraceElement(metadata.c(), metadata.m(), metadata.f(), lines.length > 0 ? lines[0] : -1);
    }
}
