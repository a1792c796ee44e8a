package unnamed;

import java.util.List;

/**
 * Rows of an information card: a label with its value or its own content beside it, and a list of
 * detail lines.
 */
public final class InfoRow {
    private InfoRow() {
    }

    /** The label in muted text, the value in normal text, on one row. */
    public static void labelValue(String label, String value, Object composer, int changed) {
        ThemeColors styles = ((Composer) composer).consume(ThemeColorsLocal.key);
        ThemeTextColors colors = ((Composer) composer).consume(ThemeTextColorsLocal.key);
        row(label, null, styles.bodyStyle, (Composer) composer, () -> Texts.Text(value, null, colors.normalColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0));
    }

    /** The label, then the content, on one row; the label takes the space the content leaves. */
    public static void labelContent(String label, Object modifier, TextStyleSpec style, long color, Object labelModifier, SuspendFunction2 content, Object composer, int changed, int defaults) {
        row(label, modifier, style, (Composer) composer, () -> content.invoke(composer, 0));
    }

    private static void row(String label, Object modifier, TextStyleSpec style, Composer composer, Runnable content) {
        ThemeTextColors colors = composer.consume(ThemeTextColorsLocal.key);
        composer.layout(new RowMeasure(new Spacing(8.0f), new VerticalAlignment(0.0f)), modifier != null ? modifier : SizeModifiers.fillWidth, () -> {
            Texts.Text(label, null, colors.mutedColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, style, composer, 0, 0, 0);
            content.run();
        });
    }

    /** Each detail on its own line, in the error colour. */
    public static void details(List details, Object composer, int changed) {
        Composer c = (Composer) composer;
        ThemeColors styles = c.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = c.consume(ThemeTextColorsLocal.key);
        for (Object detail : details) {
            Texts.Text(String.valueOf(detail), null, colors.errorColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.captionStyle, c, 0, 0, 0);
        }
    }

    /** One line of text. */
    public static void textRow(String text, Object modifier, Object composer, int changed) {
        ThemeColors styles = ((Composer) composer).consume(ThemeColorsLocal.key);
        Texts.Text(text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.bodyStyle, composer, 0, 0, 0);
    }

    public static void switchRow(boolean checked, OneArgFunction onChange, Object modifier, boolean enabled, Object composer, int changed, int defaults) {
        toggle(checked, onChange, modifier, enabled, composer, changed, defaults);
    }

    /** A switch that hands its new state to onChange; as a controlled switch it shows checked until that changes. */
    public static void toggle(boolean checked, OneArgFunction onChange, Object modifier, boolean enabled, Object composerArg, int changed, int defaults) {
        Composer composer = (Composer) composerArg;
        boolean on = (defaults & 8) != 0 || enabled;
        composer.leaf(android.widget.Switch::new, modifier != null ? modifier : ModifierHolder.empty, view -> {
            android.widget.Switch toggle = (android.widget.Switch) view;
            toggle.setEnabled(on);
            toggle.setOnCheckedChangeListener(null);
            toggle.setChecked(checked);
            toggle.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
                    onChange.invoke(isChecked);
                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(checked);
                    buttonView.setOnCheckedChangeListener(this);
                }
            });
        });
    }
}
