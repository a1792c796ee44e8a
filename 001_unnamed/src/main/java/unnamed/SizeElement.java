/*
 * Modifier element carrying minimum and maximum width and height plus the enforceIncoming flag.
 * create copies these values into a new ClampedIntrinsics, and update copies them onto an existing
 * one; in both cases enforceIncoming goes into the node's reversed field. equals compares the four
 * sizes with DpUtil.isEqual and the flag directly, and hashCode mixes the same five values.
 */
package unnamed;

final class SizeElement extends NodeElement {
    public final boolean enforceIncoming;
    public final float maxHeight;
    public final float maxWidth;
    public final float minHeight;
    public final float minWidth;

    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.enforceIncoming = enforceIncoming;
    }

    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming,
                       int i) {
        // Each set bit replaces one size with NaN: 1 for minWidth, 2 for minHeight, 4 for maxWidth
        // and 8 for maxHeight. For example, i = 12 keeps both minimums and leaves both maximums as
        // NaN.
        this((i & 1) != 0 ? Float.NaN : minWidth, (i & 2) != 0 ? Float.NaN : minHeight, (i & 4) != 0 ? Float.NaN : maxWidth,
                (i & 8) != 0 ? Float.NaN : maxHeight, enforceIncoming);
    }


    @Override
    public final ElementNode create() {
        var clamped = new ClampedIntrinsics();
        clamped.minWidth = minWidth;
        clamped.minHeight = minHeight;
        clamped.maxWidth = maxWidth;
        clamped.maxHeight = maxHeight;
        clamped.reversed = enforceIncoming;
        return clamped;
    }

    @Override
    public final void update(ElementNode elementNode) {
        ClampedIntrinsics node = (ClampedIntrinsics) elementNode;
        node.minWidth = minWidth;
        node.minHeight = minHeight;
        node.maxWidth = maxWidth;
        node.maxHeight = maxHeight;
        node.reversed = enforceIncoming;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SizeElement)) {
            return false;
        }
        SizeElement sizeElement = (SizeElement) other;
        return DpUtil.isEqual(minWidth, sizeElement.minWidth) && DpUtil.isEqual(minHeight, sizeElement.minHeight) && DpUtil.isEqual(maxWidth, sizeElement.maxWidth)
                && DpUtil.isEqual(maxHeight, sizeElement.maxHeight) && enforceIncoming == sizeElement.enforceIncoming;
    }

    @Override
    public final int hashCode() {
        // Starts from minWidth's hash times 31, folds in minHeight, maxWidth and maxHeight in that
        // order through ComposeErrors.combine with 31, then adds the flag's hash.
        return Boolean.hashCode(enforceIncoming) + ComposeErrors.combine(
                ComposeErrors.combine(ComposeErrors.combine(Float.hashCode(minWidth) * 31, 31, minHeight), 31, maxWidth), 31, maxHeight);
    }


}
