package unnamed;

/**
 * Messages from string resources.
 */
public final class tc3 {
    private tc3() {
    }

    /** The string resource's message, formatted with args. */
    public static EventPayload s(int id, Object... args) {
        return PluralStrings.resource(id, args);
    }
}
