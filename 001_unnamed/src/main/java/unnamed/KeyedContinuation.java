/*
 * Writes one string into a Preferences object as a two-argument suspendable lambda. h creates a
 * copy through q with the Preferences as scope and runs that copy's s at once. q passes key1 and
 * keyRef on to the copy, so the copy writes the same key and value. key1 picks the preference key
 * that s writes. h's three branches are the same, so key1 does not change how h runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

public final class KeyedContinuation extends CompiledSuspendLambda implements q81 {
    public Object scope;
    public final int key1;
    public final String keyRef;

    public KeyedContinuation(String v, Continuation cont, int key1) {
        super(2, cont);
        this.key1 = key1;
        this.keyRef = v;
    }

    // invoke(Any, Any):Any
    @Override
    public final Object h(Object p0, Object p1) {
        // Builds a fresh instance through q with p0 as scope, runs it at once, and returns Unit.INSTANCE.
        // p0 must be the Preferences being edited and p1 a Continuation.
        int tag = this.key1;
        Unit result = Unit.INSTANCE;
        Preferences prefs = (Preferences)p0;
        Continuation cont = (Continuation)p1;
        switch (tag) {
            case 0:
                ((KeyedContinuation)this.q(cont, prefs)).s(result);
                break;
            case 1:
                ((KeyedContinuation)this.q(cont, prefs)).s(result);
                break;
            default:
                ((KeyedContinuation)this.q(cont, prefs)).s(result);
                break;
        }

        // h returns Unit.INSTANCE itself, not the value that s returns.
        return result;
    }

    // create(Any, Continuation):Continuation
    @Override
    public final Continuation q(Continuation cont, Object prefs) {
        int tag = this.key1;
        String v = this.keyRef;
        // Any key1 other than 0 or 1 yields a copy with key1 2, so an out-of-range key writes
        // wakeCredentialKey with the untrimmed value.
        switch (tag) {
            case 0:
                KeyedContinuation injected0 = new KeyedContinuation(v, cont, 0);
                // scope must be set before s runs, because s casts it to Preferences.
                injected0.scope = prefs;
                return injected0;
            case 1:
                KeyedContinuation injected1 = new KeyedContinuation(v, cont, 1);
                injected1.scope = prefs;
                return injected1;
            default:
                KeyedContinuation injected3 = new KeyedContinuation(v, cont, 2);
                injected3.scope = prefs;
                return injected3;
        }

    }

    // invokeSuspend(Any):Any
    @Override
    public final Object s(Object p0) {
        int tag = this.key1;
        Unit result = Unit.INSTANCE;
        String v = this.keyRef;
        Preferences prefs = (Preferences)this.scope;
        // Keys 0 and 1 store keyRef trimmed; key 2 stores it as passed.
        // FailureRethrow.l(p0) always runs before the write.
        switch (tag) {
            case 0:
                FailureRethrow.l(p0);
                // For example a keyRef of "  abc " is stored as "abc".
                prefs.setUnchecked(Alignments.githubTokenKey, StringsKt.trim(v).toString());
                break;
            case 1:
                FailureRethrow.l(p0);
                prefs.setUnchecked(Alignments.mirrorChyanCdkKey, StringsKt.trim(v).toString());
                break;
            default:
                FailureRethrow.l(p0);
                prefs.setUnchecked(Alignments.wakeCredentialKey, v);
                break;
        }

        return result;
    }
}
