// Stand-in for the Compose runtime/UI: rowMeasurePolicy (second name).
package unnamed;

public final class RowPolicyFactory {
    public static RowMeasure create(Object arrangement, Object alignment, Object composer, int changed) {
        return new RowMeasure(arrangement, alignment);
    }
}
