package unnamed;

/** A frame of a suspended call chain: Kotlin's coroutine stack frame, as ContinuationImpl names it. */
public interface CallerFrame extends kotlin.coroutines.jvm.internal.CoroutineStackFrame {
}
