// Stand-in for the Compose runtime/UI: placeholder for a foundation piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class PageScrollState {
    public DensityScale density;

    public PagerLayoutInfo layoutInfo() {
        throw new UnsupportedOperationException();
    }

    public float pageExtent() {
        throw new UnsupportedOperationException();
    }

    public int currentIndex() {
        throw new UnsupportedOperationException();
    }

    public int count() {
        throw new UnsupportedOperationException();
    }

    /** Scrolls to the page (animateScrollToPage). */
    public static Object scrollToIndex(PageScrollState pager, int index) {
        throw new UnsupportedOperationException();
    }

    /** Runs the action as a scroll of the given priority. */
    public static Object scroll(PageScrollState pager, ScrollPriority priority, ScrollAction action) {
        throw new UnsupportedOperationException();
    }
}
