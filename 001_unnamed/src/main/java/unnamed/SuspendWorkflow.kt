package unnamed

import kotlinx.coroutines.launch as launchTask

/**
 * Two pointer-gesture loops: one waits for a press and hands it to the gesture tracker,
 * the other drives press feedback and reports a tap at the release position.
 */
class SuspendWorkflow {

    /** Waits for a press in the initial pass, then tracks the gesture that starts with it. */
    suspend fun runFirst(
        scope: PointerScope,
        target: GestureTarget,
        config: GestureConfig,
        onEvent: (Any?, Any?) -> Unit,
        callback: GestureCallback,
        listener: GestureListener,
    ) {
        val down = scope.awaitPress(false, PointerPass.Initial)
        scope.trackGesture(down, target, config, onEvent, callback, listener)
    }

    /** Resets the press state, waits for press and release, and reports a tap when released. */
    suspend fun runSecond(
        scope: PointerScope,
        taskScope: TaskScope,
        pressHandler: PressHandler,
        onTap: (Position) -> Unit,
        pressState: PressState,
    ) {
        // Launched first; each later block is chained after this job, so the press reset always
        // runs before any start or end block.
        val job = taskScope.launchTask(block = PressResetBlock(pressState, null, 0))
        val down = scope.awaitFirstPress()
        // Consumed so other handlers in the same pass do not act on this press.
        down.consume()
        // Press-start feedback is skipped when there is no real handler.
        if (pressHandler != NoPressHandler) {
            launchAfter(taskScope, job, PressStartBlock(pressHandler, pressState, down, null, 24))
        }
        // A null result means the gesture ended without a release.
        val up = scope.awaitRelease(PointerPass.Main)
        if (up == null) {
            // No release: end the press as cancelled
            launchAfter(taskScope, job, PressEndBlock(pressState, null, 0))
        } else {
            up.consume()
            // The press state is ended before onTap runs.
            launchAfter(taskScope, job, PressEndBlock(pressState, null, 1))
            onTap(up.position)
        }
    }
}
