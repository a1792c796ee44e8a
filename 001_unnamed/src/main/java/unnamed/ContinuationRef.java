package unnamed;

/** The continuation of a suspending call. */
public abstract class ContinuationRef implements kotlin.coroutines.Continuation {
}
