/*
 * Draws a record as one text row: its label in a full-width clickable modifier, padded by 8, that
 * calls onClick.
 */
package unnamed;

/** A record's row: its label opens it. */
public final class RecordScreens {
    private RecordScreens() {
    }

    public static void recordRow(RecordModel record, NoArgFunction onClick, Object modifier, Object composer, int changed) {
        Texts.Text(record.label, PaddingModifiers.padding(ClickableModifiers.clickable(1, onClick, SizeModifiers.fillWidth, true), 8.0f), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
    }
}
