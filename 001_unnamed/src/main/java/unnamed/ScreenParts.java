package unnamed;

import kotlin.Unit;

/** Parts of the screens: a titled section, an entry's header that runs an action, the close icon. */
public final class ScreenParts {
    private ScreenParts() {
    }

    public static final TriFunction closeIcon = (scope, composer, changed) -> {
        IconComposable.icon(null, "Close", ModifierHolder.empty, 0L, composer, 0, 0);
        return Unit.INSTANCE;
    };

    /** The entry on one line; a click runs the action. */
    public static void header(Provider action, ListEntry entry, Object composer, int changed) {
        InfoRow.textRow(String.valueOf(entry), ClickableModifiers.clickable(0, action, SizeModifiers.fillWidth, true), composer, changed);
    }

    public static void section(String title, Dispatcher content, Object composer, int changed) {
        SectionCards.Section(null, title, null, null, true, null, content, composer, changed, 0);
    }
}
