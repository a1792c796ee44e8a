// Stand-in for the Compose runtime/UI: a pager's layout info: its orientation and page size in pixels.
package unnamed;

public final class PagerLayoutInfo {
    public final ScrollOrientation orientation;
    public final int pageSize;

    public PagerLayoutInfo(ScrollOrientation orientation, int pageSize) {
        this.orientation = orientation;
        this.pageSize = pageSize;
    }
}
