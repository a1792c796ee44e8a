/*
 * Implements a layout node that limits its child's size to optional minimum and maximum widths and
 * heights. The limits are floats in which NaN means "not set". `computeBounds` rounds them to
 * pixels and packs them into one long constraint value. `measure` merges that value with the
 * incoming constraints through `applyMaxBound`, measures the child and takes the child's size as
 * its own. The four intrinsic methods return the bounded size directly when the bounds fix that
 * dimension. Otherwise they ask the child and clamp its answer into the bounds. `reversed` changes
 * how the incoming values are combined with the bounds.
 */
package unnamed;

public final class ClampedIntrinsics extends ElementNode implements Measurable {
    /**
     * When false, intrinsic queries clamp the cross-axis size into the bounds before asking the
     * child, and `measure` merges the constraints limit by limit. When true, the cross-axis size
     * passes through unchanged, and the merge is left to `ConstraintMath.constrain`.
     */
    public boolean reversed;
    /**
     * Every limit field is converted with `roundToPx`, and NaN leaves that limit open.
     */
    public float minWidth;
    public float maxWidth;
    public float minHeight;
    public float maxHeight;

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope measurable, MeasureScope measureScope, int i) {
        long bounds = computeBounds(measurable);
        // A fixed width returns the bound at once, so the child is not asked.
        if (ConstraintPacking.hasFixedWidth(bounds)) {
            return ConstraintPacking.maxWidth(bounds);
        }
        return ConstraintMath.constrainWidth(measureScope.maxIntrinsicWidth(!reversed ? ConstraintMath.constrainHeight(i, bounds) : i), bounds);
    }

    public final long computeBounds(ConstraintScope constraintScope) {
        float f = this.maxWidth;
        // A missing maximum starts as `Integer.MAX_VALUE`, which means no upper limit; a negative
        // rounded value becomes 0.
        int maxWidthPx = Integer.MAX_VALUE;
        if (!Float.isNaN(f)) {
            maxWidthPx = constraintScope.roundToPx(this.maxWidth);
            if (maxWidthPx < 0) {
                maxWidthPx = 0;
            }
        }
        float f2 = this.maxHeight;
        int maxHeightPx = Integer.MAX_VALUE;
        if (!Float.isNaN(f2)) {
            maxHeightPx = constraintScope.roundToPx(this.maxHeight);
            if (maxHeightPx < 0) {
                maxHeightPx = 0;
            }
        }
        float f3 = this.minWidth;
        int minWidthPx = 0;
        if (!Float.isNaN(f3)) {
            int rawMinWidth = constraintScope.roundToPx(this.minWidth);
            if (rawMinWidth >= 0) {
                minWidthPx = rawMinWidth;
            }
            // The minimum is capped at the maximum. For example, a min of 100px with a max of 50px
            // gives 50 for both, which fixes the width.
            if (minWidthPx > maxWidthPx) {
                minWidthPx = maxWidthPx;
            }
            // A minimum that is still `Integer.MAX_VALUE` falls back to 0, so the packed
            // constraints never carry an infinite minimum.
            if (minWidthPx == Integer.MAX_VALUE) {
                minWidthPx = 0;
            }
        }
        float f4 = this.minHeight;
        int minHeightPx = 0;
        if (!Float.isNaN(f4)) {
            int rawMinHeight = constraintScope.roundToPx(this.minHeight);
            int i;
            // Follows the same rules as the width: a negative value becomes 0, the value is capped
            // at the max height, and a result of `Integer.MAX_VALUE` leaves 0.
            if (rawMinHeight < 0) {
                i = 0;
            } else {
                i = rawMinHeight;
            }
            if (i > maxHeightPx) {
                i = maxHeightPx;
            }
            if (i != Integer.MAX_VALUE) {
                minHeightPx = i;
            }
        }
        return ConstraintMath.create(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope measurable, MeasureScope measureScope, int i) {
        long bounds = computeBounds(measurable);
        if (ConstraintPacking.hasFixedWidth(bounds)) {
            return ConstraintPacking.maxWidth(bounds);
        }
        return ConstraintMath.constrainWidth(measureScope.minIntrinsicWidth(!reversed ? ConstraintMath.constrainHeight(i, bounds) : i), bounds);
    }

    private long applyMaxBound(long j, long j2, boolean swapped) {
        int width;
        int maxWidth;
        int height;
        int maxHeight;
        if (swapped) {
            return ConstraintMath.constrain(j, j2);
        }
        // A limit set on this node comes from the bounds. An unset limit comes from the incoming
        // constraints, kept consistent with the opposite limit in the bounds. For example, an
        // incoming min of 80 with a bound max of 60 gives a min of 60.
        if (!Float.isNaN(this.minWidth)) {
            width = ConstraintPacking.minWidth(j2);
        } else {
            int minWidth = ConstraintPacking.minWidth(j);
            maxWidth = ConstraintPacking.maxWidth(j2);
            if (minWidth > maxWidth) {
                minWidth = maxWidth;
            }
            width = minWidth;
        }
        if (!Float.isNaN(this.maxWidth)) {
            maxWidth = ConstraintPacking.maxWidth(j2);
        } else {
            // An unset max takes the incoming max, raised to at least the bound min; an incoming
            // 40 against a bound min of 50 gives 50.
            maxWidth = ConstraintPacking.maxWidth(j);
            int availableWidth = ConstraintPacking.minWidth(j2);
            if (maxWidth < availableWidth) {
                maxWidth = availableWidth;
            }
        }
        if (!Float.isNaN(this.minHeight)) {
            height = ConstraintPacking.minHeight(j2);
        } else {
            height = ConstraintPacking.minHeight(j);
            int maxHeight2 = ConstraintPacking.maxHeight(j2);
            if (height > maxHeight2) {
                height = maxHeight2;
            }
        }
        if (!Float.isNaN(this.maxHeight)) {
            maxHeight = ConstraintPacking.maxHeight(j2);
        } else {
            maxHeight = ConstraintPacking.maxHeight(j);
            int minHeight = ConstraintPacking.minHeight(j2);
            if (maxHeight < minHeight) {
                maxHeight = minHeight;
            }
        }
        return ConstraintMath.create(width, maxWidth, height, maxHeight);
    }

    @Override
    public final MeasureResult measure(ConstraintScope constraintScope, MeasureScope measureScope, long j) {
        long bounds = computeBounds(constraintScope);
        long applyMaxBound = applyMaxBound(j, bounds, this.reversed);
        PlaceableResult placeable = measureScope.measure(applyMaxBound);
        int i = placeable.width;
        int i2 = placeable.height;
        Mapper mapper = new Mapper(placeable, 3);
        // The layout's width and height are the child's measured size, so this node adds no space
        // of its own.
        return constraintScope.layout(i, i2, LayoutKey.emptyMap, mapper);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope measurable, MeasureScope measureScope, int i) {
        long bounds = computeBounds(measurable);
        // Works the same way as the width intrinsics, with the two axes swapped.
        if (ConstraintPacking.hasFixedHeight(bounds)) {
            return ConstraintPacking.maxHeight(bounds);
        }
        return ConstraintMath.constrainHeight(measureScope.minIntrinsicHeight(!reversed ? ConstraintMath.constrainWidth(i, bounds) : i), bounds);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope measurable, MeasureScope measureScope, int i) {
        long bounds = computeBounds(measurable);
        if (ConstraintPacking.hasFixedHeight(bounds)) {
            return ConstraintPacking.maxHeight(bounds);
        }
        return ConstraintMath.constrainHeight(measureScope.maxIntrinsicHeight(!reversed ? ConstraintMath.constrainWidth(i, bounds) : i), bounds);
    }

}
