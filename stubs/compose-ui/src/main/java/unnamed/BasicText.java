// Stand-in for the Compose runtime/UI: Text (third name).
package unnamed;

public final class BasicText {
    public static void text(Object text, Object modifier, long color, long fontSize, Object fontStyle, Object fontFamily, long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Object composer, int changed, int changed1, int defaults) {
        Texts.Text(text, modifier, color, fontSize, fontStyle, fontFamily, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
