// Stand-in for the Compose runtime/UI: stringResource, remember(Saveable) of a state, TextRange packing, LocalContentColor, and Text as a TextView.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public final class Texts {
    /** LocalContentColor: the colour of a text, switch or field that gives none of its own (unspecified: the platform's). */
    public static final ProvidableLocal contentColor = new ProvidableLocal(ColorValues.UNSPECIFIED);

    public static String stringResource(int id, Object composer) {
        return ((Composer) composer).context.getString(id);
    }

    public static String stringResource(int id, Object[] args, Object composer) {
        return ((Composer) composer).context.getString(id, args);
    }

    public static String string(int id, Object composer) {
        return stringResource(id, composer);
    }

    /** rememberSaveable: init's value, kept at this position while the inputs stay equal. */
    @SuppressWarnings("unchecked")
    public static <T> T rememberState(Object[] inputs, NoArgFunction init, Object composer, int changed) {
        Composer c = (Composer) composer;
        boolean inputsChanged = c.changed(java.util.Arrays.asList(inputs));
        Object value = c.rememberedValue();
        if (inputsChanged || value == RememberSlots.empty) {
            value = init.invoke();
            c.updateRememberedValue(value);
        }
        return (T) value;
    }

    public static <T> T rememberSaveable(Object[] inputs, Object saver, NoArgFunction init, Object composer, int changed) {
        return rememberState(inputs, init, composer, changed);
    }

    public static long range(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    /**
     * Text(text, modifier, color, fontSize, fontStyle, fontFamily, letterSpacing, decoration,
     * lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1,
     * defaults): a TextView. A colour of 0 or unspecified takes the content colour.
     */
    public static void Text(Object text, Object modifier, long color, long fontSize, Object fontStyle, Object fontFamily, long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Object composer, int changed, int changed1, int defaults) {
        CharSequence value = text instanceof AnnotatedText ? ((AnnotatedText) text).toSpanned() : String.valueOf(text);
        int lines = (defaults & (1 << 11)) != 0 || maxLines <= 0 ? Integer.MAX_VALUE : maxLines;
        ((Composer) composer).leaf(Texts::newTextView, modifier, view -> {
            TextView textView = (TextView) view;
            textView.setText(value);
            if (color != 0 && color != ColorValues.UNSPECIFIED) {
                textView.setTextColor(ColorConverter.toArgb(color));
            }
            if (fontFamily == FontFamilyRef.monospace) {
                textView.setTypeface(Typeface.MONOSPACE);
            }
            if (style instanceof TextStyleSpec) {
                TextStyleSpec spec = (TextStyleSpec) style;
                if (spec.fontSize > 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, spec.fontSize);
                }
                textView.setTypeface(textView.getTypeface(), spec.bold ? Typeface.BOLD : Typeface.NORMAL);
            }
            if ((fontSize & 0xFF00000000L) == 0x100000000L) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.intBitsToFloat((int) fontSize));
            }
            textView.setMaxLines(lines);
        });
    }

    private static TextView newTextView(Context context) {
        return new TextView(context);
    }
}
