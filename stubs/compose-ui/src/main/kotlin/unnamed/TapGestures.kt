// Stand-in for the Compose runtime/UI: compile-only placeholders for the tap gesture detector's pieces that only 001's library copy (SuspendWorkflow) uses; nothing in 001 calls it, so members throw.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** A pointer input's scope, where a gesture waits for the pointer's events (AwaitPointerEventScope). */
class PointerScope {
    suspend fun awaitPress(requireUnconsumed: Boolean, pass: PointerPass): PointerChange = throw UnsupportedOperationException()

    suspend fun awaitFirstPress(): PointerChange = throw UnsupportedOperationException()

    /** The release of the pointer pressed, or null when the gesture ends otherwise. */
    suspend fun awaitRelease(pass: PointerPass): PointerChange? = throw UnsupportedOperationException()

    suspend fun trackGesture(
        down: PointerChange,
        target: GestureTarget,
        config: GestureConfig,
        onEvent: (Any?, Any?) -> Unit,
        callback: GestureCallback,
        listener: GestureListener,
    ): kotlin.Unit = throw UnsupportedOperationException()
}

/** A change of one pointer (PointerInputChange). */
class PointerChange {
    val position: Position get() = throw UnsupportedOperationException()

    fun consume(): kotlin.Unit = throw UnsupportedOperationException()
}

/** A point on the screen (Offset). */
class Position

class GestureTarget

class GestureConfig

class GestureCallback

class GestureListener

/** What a press does while it lasts (onPress). */
open class PressHandler

/** No press handler. */
object NoPressHandler : PressHandler()

/** The state of a press in progress (PressGestureScope). */
class PressState

/** Resets the press state (kind 0). */
class PressResetBlock(state: PressState, continuation: Any?, kind: Int) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Unit = throw UnsupportedOperationException()
}

/** Runs the press handler at the press. */
class PressStartBlock(handler: PressHandler, state: PressState, down: PointerChange, continuation: Any?, flags: Int) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Unit = throw UnsupportedOperationException()
}

/** Ends the press state: kind 0 cancelled, 1 released. */
class PressEndBlock(state: PressState, continuation: Any?, kind: Int) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Unit = throw UnsupportedOperationException()
}

/** Launches the block in the scope once the job (the press reset) is done. */
fun launchAfter(scope: CoroutineScope, job: Job, block: suspend CoroutineScope.() -> kotlin.Unit): Job = throw UnsupportedOperationException()
