package unnamed;

/** A suspending call's continuation. */
public abstract class ContinuationBase implements kotlin.coroutines.Continuation {
}
