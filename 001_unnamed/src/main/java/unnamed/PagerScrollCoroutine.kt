package unnamed

import unnamed.PageScrollState as PagerModel

private suspend fun PagerScrollCoroutine(pager: PagerModel, variant: Int) {
    when (variant) {
        // Variants 0 and 1 step one page back or forward, and do nothing at either end.
        0 -> if (pager.currentIndex() - 1 >= 0) {
            PagerModel.scrollToIndex(pager, pager.currentIndex() - 1)
        }
        1 -> if (pager.currentIndex() + 1 < pager.count()) {
            PagerModel.scrollToIndex(pager, pager.currentIndex() + 1)
        }
        else -> PagerModel.scroll(pager, ScrollPriority.Default, ScrollAction(2, null, 2))
    }
}
