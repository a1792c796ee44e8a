package unnamed;

import android.content.res.Resources;

/**
 * Messages for the user and their text.
 */
public final class PluralStrings {
    private PluralStrings() {
    }

    /** The plurals resource for quantity, formatted with args. */
    public static EventPayload plural(int id, int quantity, Object... args) {
        return new ResourceText(id, quantity, args);
    }

    /** The text of the message in the composition's resources. */
    public static String resolve(EventPayload message, Object composer) {
        ResourceText text = (ResourceText) message;
        Resources resources = Widgets.composer(composer).context.getResources();
        return text.quantity != null ? resources.getQuantityString(text.id, text.quantity, text.args) : resources.getString(text.id, text.args);
    }
}
