/*
 * Seeks the given SeekOwner backward or forward, picking the direction from an integer flag.
 */
package unnamed

class DirectionSeekContinuation(
    private val direction: Int,
    private val label: SeekOwner
) {
    suspend operator fun invoke() {
        // 0 seeks backward, any other value seeks forward
        when (direction) {
            0 -> label.seek(SeekDirection.BACKWARD)
            else -> label.seek(SeekDirection.FORWARD)
        }
    }
}
