// Stand-in for the Compose runtime/UI: pager snapping helpers (placeholders that throw) merged with an icon row and an overlay icon that the settings screen shows.
package unnamed;

public class PagerMath {
    public static void content(boolean p0, Object p1, Object p2, Object p3, Object p4, int p5) {
        throw new UnsupportedOperationException();
    }

    /** A clickable row of an icon and a text. */
    public static void iconRow(String text, Object icon, Object onClick, Object composer, int changed) {
        Composer c = (Composer) composer;
        c.layout(new RowMeasure(new Spacing(12), new VerticalAlignment(0)), ClickableModifiers.clickable(1, onClick, PaddingModifiers.padding(SizeModifiers.fillWidth, 12), true), () -> {
            Widgets.icon(icon, text, ModifierHolder.empty, 0, c);
            Texts.Text(text, null, 0, 0, null, null, 0, null, 0, 0, true, 0, 0, null, c, 0, 0, 1 << 11);
        });
    }

    public static boolean isForward(Object p0, float p1) {
        throw new UnsupportedOperationException();
    }

    public static <T> T newDeferred() {
        throw new UnsupportedOperationException();
    }

    public static float offset(Object p0) {
        throw new UnsupportedOperationException();
    }

    public static Drawable overlayIcon() {
        return new Drawable("overlay");
    }
}
