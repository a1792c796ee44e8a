package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** The privileged side's display of the run: its id, or -1 while there is none. */
object VirtualDisplayHolder {
    @JvmField
    val displayId = AtomicInteger(-1)
}
