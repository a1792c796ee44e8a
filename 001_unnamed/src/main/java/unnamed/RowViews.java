package unnamed;

/** A row of a list: its data on one line. */
public final class RowViews {
    private RowViews() {
    }

    public static void row(RowData data, RowStyle style, Object composer, int changed) {
        InfoRow.textRow(String.valueOf(data), SizeModifiers.fillWidth, composer, changed);
    }
}
