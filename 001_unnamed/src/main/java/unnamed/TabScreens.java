/*
 * Draws a tab as its label text, padded by 8 and filling the width, and clicking it runs onClick.
 */
package unnamed;

/** A tab: its label selects it. */
public final class TabScreens {
    private TabScreens() {
    }

    public static void tabRow(TabState tab, NoArgFunction onClick, Object modifier, Object composer, int changed) {
        Texts.Text(tab.label, PaddingModifiers.padding(ClickableModifiers.clickable(1, onClick, SizeModifiers.fillWidth, true), 8.0f), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
    }
}
