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
        return resolve(message, Widgets.composer(composer).context.getResources());
    }

    /** A message from a string resource, formatted with args (messages among them as their text). */
    public static EventPayload resource(int id, Object... args) {
        return new ResourceText(id, null, args);
    }

    /** A message from a string resource, as the runner's start reports it. */
    public static EventPayload format(int id, Object... args) {
        return resource(id, args);
    }

    /** A message of text as it is. */
    public static EventPayload text(String text) {
        return new PlainText(text);
    }

    /** The text of the message in these resources. */
    public static String resolve(EventPayload message, Resources resources) {
        if (message instanceof JoinedText) {
            StringBuilder out = new StringBuilder();
            for (EventPayload part : ((JoinedText) message).parts) {
                out.append(out.length() > 0 ? ((JoinedText) message).separator : "").append(resolve(part, resources));
            }
            return out.toString();
        }
        if (message instanceof PlainText) {
            return ((PlainText) message).text;
        }
        ResourceText text = (ResourceText) message;
        Object[] args = text.args.clone();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof EventPayload) {
                args[i] = resolve((EventPayload) args[i], resources);
            }
        }
        return text.quantity != null ? resources.getQuantityString(text.id, text.quantity, args) : resources.getString(text.id, args);
    }

    /** Whether the app is debuggable, once asked. */
    public static Boolean debugMode;

    /** A message from a string resource formatted with the number. */
    public static EventPayload formatted(int id, Integer value) {
        return resource(id, value);
    }

    /** The messages' texts joined by the separator. */
    public static JoinedText join(EventPayload[] parts, String separator) {
        return new JoinedText(parts, separator);
    }

    /** A message of the text as it is; none for null. */
    public static EventPayload literal(String text) {
        return text != null ? text(text) : EmptyText.INSTANCE;
    }
}
