/*
 * Scrolls a list to the item at index with animation: it records the item's key as the pending
 * target, snaps near the item when it is far off screen, then animates the remaining distance plus
 * offset through incremental scrollBy calls.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import unnamed.LazyListState as ListAdapter
import unnamed.LazyScrollScope as IndexMapper

internal suspend fun ScrollToIndexTask(
    listAdapter: ListAdapter,
    index: Int,
    offset: Float,
    animSpec: AnimationSpec<Float>,
    scrollReceiver: ScrollReceiver,
) {
    val mapper = IndexMapper(scrollReceiver, listAdapter, 1)

    val targetKey = listAdapter.keyFor(index)
    listAdapter.pendingTarget.set(targetKey)

    val isScrollingDown = index > listAdapter.firstVisibleIndex
    // For example, first visible 10 and last visible 14 give 5.
    val visibleCount = mapper.lastVisibleIndex() - listAdapter.firstVisibleIndex + 1

    val isFarAhead = isScrollingDown && index > mapper.lastVisibleIndex()
    val isFarBehind = !isScrollingDown && index < listAdapter.firstVisibleIndex
    val farDistance = Math.abs(index - listAdapter.firstVisibleIndex)
    // Jump close to the target first so that only the last few items are animated.
    if ((isFarAhead || isFarBehind) && farDistance >= 3) {
        val preIndex = when {
            // Lands one screen short of the target: index 40 with 5 visible snaps to 35; going up,
            // index 2 from first 20 snaps to 7.
            isScrollingDown -> (index - visibleCount).coerceAtLeast(listAdapter.firstVisibleIndex)
            else -> (index + visibleCount).coerceAtMost(listAdapter.firstVisibleIndex)
        }
        mapper.snapToIndex(preIndex)
    }

    val targetPosition = mapper.distanceTo(index) + offset

    var previous = 0f
    animate(0f, targetPosition, animationSpec = animSpec) { value, _ ->
        mapper.scrollBy(value - previous)
        // Each frame scrolls only the change since the last frame, so the steps add up to
        // targetPosition.
        previous = value
    }
}
