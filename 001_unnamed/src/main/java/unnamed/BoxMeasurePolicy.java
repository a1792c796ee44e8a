/*
 * Measures the children of a box layout. With no children the box takes the minimum size from the
 * constraints. With one child, the box is the larger of the child's size and that minimum. With
 * several children, every child is measured and the box takes the largest width and height found,
 * never less than the minimum. Placement is handed to separate placement objects. equals and
 * hashCode both use alignment and propagateMinConstraints, so policies with equal settings compare
 * equal.
 */
package unnamed;

import java.util.List;

public final class BoxMeasurePolicy implements MeasurePolicy {
    public final BiasAlignment alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(BiasAlignment alignment2, boolean propagateMinConstraints2) {
        this.alignment = alignment2;
        this.propagateMinConstraints = propagateMinConstraints2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoxMeasurePolicy)) {
            return false;
        }
        BoxMeasurePolicy other2 = (BoxMeasurePolicy) other;
        // These are the same two fields hashCode combines, which keeps equal policies hashing
        // alike.
        if (this.alignment.equals(other2.alignment) && this.propagateMinConstraints == other2.propagateMinConstraints) {
            return true;
        }
        return false;
    }

    @Override
    public final MeasureResult measure(ConstraintScope constraintScope, List measurables, long constraints) {
        long childConstraints;
        int i = 0;
        if (measurables.isEmpty()) {
            // With no children there is nothing to size against, so the result is exactly the
            // minimum width and height.
            return constraintScope.layout(ConstraintPacking.minWidth(constraints), ConstraintPacking.minHeight(constraints), LayoutKey.INSTANCE, new InitializerDispatcher(12));
        }
        // When propagateMinConstraints is true, children get the box's own constraints. Each child
        // is then held to at least the box's minimum size.
        if (this.propagateMinConstraints) {
            childConstraints = constraints;
        } else {
            // drop the minimum width and height
            childConstraints = constraints & ~0x1fffffffcL;
        }
        if (measurables.size() == 1) {
            MeasureScope measurable = (MeasureScope) measurables.get(0);
            // Each child is prepared right before it is measured, in both the single-child and the
            // multi-child path.
            measurable.prepareForMeasure();
            PlaceableResult placeable2 = measurable.measure(childConstraints);
            // The box grows to fit the child but never shrinks below the minimum. For example,
            // with a min width of 100, a child 60 wide gives 100 and a child 150 wide gives 150.
            int width2 = Math.max(ConstraintPacking.minWidth(constraints), placeable2.width);
            int height = Math.max(ConstraintPacking.minHeight(constraints), placeable2.height);
            return constraintScope.layout(width2, height, LayoutKey.INSTANCE, new BoxSingleChildPlacement(placeable2, measurable, constraintScope, width2, height, this));
        }
        PlaceableResult[] placeables = new PlaceableResult[measurables.size()];
        // The running sizes live in IntRef holders, and those same objects are passed to
        // BoxMultiChildPlacement together with the placeables.
        IntRef measuredSizeX = new IntRef();
        measuredSizeX.value = ConstraintPacking.minWidth(constraints);
        IntRef measuredSizeY = new IntRef();
        measuredSizeY.value = ConstraintPacking.minHeight(constraints);
        int l = measurables.size();
        while (i < l) {
            MeasureScope measurable2 = (MeasureScope) measurables.get(i);
            measurable2.prepareForMeasure();
            PlaceableResult placeable3 = measurable2.measure(childConstraints);
            // placeables[i] is filled in the same order as measurables, so index i in both lists
            // refers to the same child.
            placeables[i] = placeable3;
            // This is a running maximum. For min width 50 and child widths 40, 90 and 70, the box
            // width becomes 90.
            measuredSizeX.value = Math.max(measuredSizeX.value, placeable3.width);
            measuredSizeY.value = Math.max(measuredSizeY.value, placeable3.height);
            i++;
        }
        return constraintScope.layout(measuredSizeX.value, measuredSizeY.value, LayoutKey.INSTANCE, new BoxMultiChildPlacement(placeables, measurables, constraintScope, measuredSizeX, measuredSizeY, this, 0));
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the alignment hash plus the boolean hash, matching the fields that
        // equals compares.
        int hashCode = this.alignment.hashCode() * 31;
        return Boolean.hashCode(this.propagateMinConstraints) + hashCode;
    }

    @Override
    public final String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ")";
    }
}
