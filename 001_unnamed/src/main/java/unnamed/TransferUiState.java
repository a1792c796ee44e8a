package unnamed;

/**
 * A transfer screen's state: thirteen values in the order copy takes them; the eighth and ninth
 * are the bytes done and the total.
 */
public final class TransferUiState {
    public final Object[] values;

    public TransferUiState(Object... values) {
        this.values = values;
    }

    /** A copy with the given values, except that each value whose bit is set in keep stays as it was. */
    public static TransferUiState copy(TransferUiState state, Object v0, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8, Object v9, Object v10, Object v11, Object v12, int keep) {
        Object[] values = {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12};
        for (int i = 0; i < values.length; i++) {
            if ((keep & (1 << i)) != 0) {
                values[i] = state.values[i];
            }
        }
        return new TransferUiState(values);
    }
}
