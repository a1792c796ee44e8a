// Stand-in for the Compose runtime/UI: columnMeasurePolicy: a column with the arrangement's spacing and the horizontal alignment.
package unnamed;

public final class ColumnPolicies {
    public static ColumnPolicy create(Object arrangement, Object alignment, Object composer, int changed) {
        return new ColumnPolicy(arrangement, alignment);
    }
}
