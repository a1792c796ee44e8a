package unnamed;

/**
 * A message of the runner: a string resource or text as it is.
 */
public interface UiText extends EventPayload {
    static UiText resource(int id, Object... args) {
        return (UiText) PluralStrings.resource(id, args);
    }

    static UiText raw(String text) {
        return (UiText) PluralStrings.text(text);
    }
}
