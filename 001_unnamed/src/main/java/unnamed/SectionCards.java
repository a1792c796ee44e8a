package unnamed;

/** The settings screen's cards: a section's title over its content, and a label's value row. */
public final class SectionCards {
    private SectionCards() {
    }

    /** Section(modifier, title, subtitle, icon, expanded, actions, content, composer, changed, defaults): a card of the title over the content. */
    public static void Section(Object modifier, String title, Object subtitle, Object icon, boolean expanded, Object actions, Dispatcher content, Object composer, int changed, int defaults) {
        Composer c = (Composer) composer;
        ThemeColors styles = c.consume(ThemeColorsLocal.key);
        ThemeTextColors colors = c.consume(ThemeTextColorsLocal.key);
        c.layout(new ColumnPolicy(new Spacing(8.0f), new HorizontalAlignment(-1.0f)), PaddingModifiers.padding(Widgets.background(SizeModifiers.fillWidth, ColorConverter.toArgb(colors.surface)), 12.0f), () -> {
            Texts.Text(title, null, colors.primaryColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, styles.titleStyle, c, 0, 0, 0);
            content.invoke(DefaultScope.INSTANCE, c, 0);
        });
    }

    public static void InfoRow(String label, String value, Object composer, int changed) {
        unnamed.InfoRow.labelValue(label, value, composer, changed);
    }
}
