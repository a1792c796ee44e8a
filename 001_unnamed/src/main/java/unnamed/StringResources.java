/*
 * Looks up screen strings from their resource ids, with or without format arguments, by forwarding
 * to Texts.
 */
package unnamed;

/** stringResource(id) and stringResource(id, args) of the screens. */
public final class StringResources {
    private StringResources() {
    }

    public static String get(int id, Object composer) {
        return Texts.string(id, composer);
    }

    /**
     * The args fill the string's format placeholders in order.
     */
    public static String format(int id, Object[] args, Object composer) {
        return Texts.stringResource(id, args, composer);
    }
}
