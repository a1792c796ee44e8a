// Stand-in for the Compose runtime/UI: rowMeasurePolicy: a row with the arrangement's spacing and the vertical alignment.
package unnamed;

public final class IndicatorFactory {
    public static RowMeasure create(Object arrangement, Object alignment, Object composer, int changed) {
        return new RowMeasure(arrangement, alignment);
    }
}
