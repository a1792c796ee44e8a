package unnamed

import kotlinx.coroutines.delay as waitFor
import unnamed.InteractionOwner as ValueHolder

/** Waits, applies the value through the runner, then stores it on the holder. */
class DelayedAssignment(
    private val delayer: ActionRunner,
    private val target: TriFunction,
    private val owner: ValueHolder,
    private val variant: Int,
) {
    suspend fun run() {
        val delayMillis = Timeouts.DEFAULT_DELAY
        waitFor(delayMillis)
        // Applied before storing; if apply throws, the holder is left unchanged.
        delayer.apply(target)
        // Variant 0 writes the primary value; every other variant writes the secondary one.
        if (variant == 0) {
            owner.primaryValue = target
        } else {
            owner.secondaryValue = target
        }
    }
}
