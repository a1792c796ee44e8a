// Stand-in for the Compose runtime/UI: a column measure policy.
package unnamed;

public final class ColumnPolicy extends ArrangedPolicy {
    ColumnPolicy(Object arrangement, Object alignment) {
        super("column", arrangement, alignment);
    }
}
