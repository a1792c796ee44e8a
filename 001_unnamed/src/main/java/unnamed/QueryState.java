package unnamed;

/** A query field's text. */
public final class QueryState {
    public final String label;

    public QueryState(String label) {
        this.label = label;
    }
}
