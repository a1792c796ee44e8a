package unnamed;

/** A suspended call's continuation. */
public interface CoroutineContinuation extends kotlin.coroutines.Continuation {
}
