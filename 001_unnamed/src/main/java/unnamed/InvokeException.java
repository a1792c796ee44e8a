package unnamed;

/** A failure that a continuation's step (ContinuationImpl.invokeSuspend) may throw. */
public class InvokeException extends Exception {
}
