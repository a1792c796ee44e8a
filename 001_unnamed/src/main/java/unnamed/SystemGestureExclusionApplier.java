/*
 * Excludes the whole view, from (0, 0) to the given width and height, from system gestures by
 * passing a one-rectangle list to setSystemGestureExclusionRects.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public class SystemGestureExclusionApplier extends LayoutHelper {
    @Override
    public final void applyGestureExclusion(HostView targetView, int viewWidth, int viewHeight) {
        // 创建一个覆盖整个视图的矩形作为排除区域
        Rect[] exclusionRects = new Rect[]{
                new Rect(0, 0, viewWidth, viewHeight)
        };
        // 将排除区域转换为列表并设置
        List<Rect> rectList = CollectionsUtil.listOf(exclusionRects);
        targetView.setSystemGestureExclusionRects(rectList);
    }

    public SystemGestureExclusionApplier() {
        super(0);
    }
}
