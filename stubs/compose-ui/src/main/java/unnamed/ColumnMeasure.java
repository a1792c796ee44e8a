// Stand-in for the Compose runtime/UI: a column measure policy.
package unnamed;

public final class ColumnMeasure extends IndicatorState {
    ColumnMeasure(Object arrangement, Object alignment) {
        super("column", arrangement, alignment);
    }
}
