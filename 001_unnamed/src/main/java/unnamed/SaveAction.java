/*
 * Writes one string into an output stream as UTF-8 bytes, as the two-argument suspend body of a
 * coroutine. invoke asks create for a fresh instance bound to the given continuation, then runs
 * invokeSuspend on it. invokeSuspend first rethrows any failed resume result and only then writes.
 * The stream is neither flushed nor closed here, so whoever supplies it keeps both of those
 * duties.
 */
package unnamed;

import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

/**
 * The body run on the background dispatcher when a store saves: writes the text into the store's
 * stream as UTF-8. kind 5 is the configuration store's save.
 */
public final class SaveAction extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final OutputStream stream;
    public final String text;
    public final int kind;

    public SaveAction(OutputStream stream, String text, Continuation continuation, int kind) {
        super(2, continuation);
        this.stream = stream;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call builds a new instance with the same stream, text and kind, so each start gets
        // its own coroutine state.
        return new SaveAction(stream, text, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return ((SaveAction) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            stream.write(text.getBytes(Charsets.UTF_8));
        } catch (java.io.IOException e) {
            // IOException is checked, so it is wrapped unchecked to fit invokeSuspend's signature,
            // and it surfaces as the coroutine's failure.
            throw new java.io.UncheckedIOException(e);
        }
        return Unit.INSTANCE;
    }
}
