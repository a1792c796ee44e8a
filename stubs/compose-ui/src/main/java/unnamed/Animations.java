// Stand-in for the Compose runtime/UI: columnMeasurePolicy (third name).
package unnamed;

public final class Animations {
    public static ColumnMeasure rememberAnimated(Object arrangement, Object alignment, Object composer, int changed) {
        return new ColumnMeasure(arrangement, alignment);
    }
}
