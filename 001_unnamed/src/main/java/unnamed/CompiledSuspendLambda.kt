@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Kotlin's suspend lambda under the names the compiled code calls: invoke is h, create is q and
 * invokeSuspend is s (resumed with the value, or a Failure for a failure).
 */
abstract class CompiledSuspendLambda(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?>, q81 {
    abstract override fun h(receiver: Any?, continuation: Any?): Any?

    abstract fun q(completion: Continuation<Any?>, value: Any?): Continuation<Any?>

    abstract override fun s(result: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?): Any? = h(p1, p2)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> =
        q(completion as Continuation<Any?>, value) as Continuation<kotlin.Unit>

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? = s(result.fold({ it }, { Failure(it) }))
}
