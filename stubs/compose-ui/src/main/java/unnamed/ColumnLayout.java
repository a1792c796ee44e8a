// Stand-in for the Compose runtime/UI: columnMeasurePolicy (second name).
package unnamed;

public final class ColumnLayout {
    public static LayoutPolicy measurePolicy(Object arrangement, Object alignment, Object composer, int changed) {
        return new LayoutPolicy(arrangement, alignment);
    }
}
