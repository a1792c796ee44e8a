// Stand-in for the Compose runtime/UI: a row measure policy (second name).
package unnamed;

public final class RowMeasure extends ArrangedPolicy {
    RowMeasure(Object arrangement, Object alignment) {
        super("row", arrangement, alignment);
    }
}
