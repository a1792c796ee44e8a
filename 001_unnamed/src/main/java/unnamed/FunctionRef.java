package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A reference to a function (Kotlin's FunctionReferenceImpl under another name). */
public abstract class FunctionRef extends FunctionReferenceImpl {
    public FunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
