// Stand-in for the Compose runtime/UI: a column measure policy.
package unnamed;

public final class LayoutPolicy extends IndicatorState {
    LayoutPolicy(Object arrangement, Object alignment) {
        super("column", arrangement, alignment);
    }
}
