// Stand-in for the Compose runtime/UI: Material Text under the app's names, with the theme's style; RenderMapContent shows an AnnotatedString.
package unnamed;

public final class ThemedComponents {
    public static void RenderStyledText(Object text, Object modifier, long color, long fontSize, Object fontStyle, Object fontFamily, long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Object composer, int changed, int changed1, int defaults) {
        Texts.Text(text, modifier, color, fontSize, fontStyle, fontFamily, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    public static void text(Object text, Object modifier, long color, long fontSize, Object fontStyle, Object fontFamily, long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Object composer, int changed, int changed1, int defaults) {
        Texts.Text(text, modifier, color, fontSize, fontStyle, fontFamily, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    /**
     * Ignores inlineContent and onTextLayout, so no inline content is shown and no layout callback
     * runs, unlike Compose's Text, which places inline content and reports each layout.
     */
    public static void RenderMapContent(AnnotatedText text, Object modifier, long color, long fontSize, Object fontFamily, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent, Object onTextLayout, Object style, Object composer, int changed) {
        Texts.Text(text, modifier, color, fontSize, null, fontFamily, letterSpacing, null, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, 0, maxLines > 0 ? 0 : 1 << 11);
    }
}
