package unnamed;

/**
 * One field of an input option. pattern, when given, is the regular expression a value must match,
 * and patternMessage what to show when it does not; inputType is the type the value is passed as.
 */
public final class InputFieldDef {
    public final String name;
    public final String label;
    public final String description;
    public final String defaultValue;
    public final String pattern;
    public final String patternMessage;
    public final String inputType;

    public InputFieldDef(String name, String label, String description, String defaultValue, String pattern, String patternMessage, String inputType) {
        this.name = name;
        this.label = label;
        this.description = description;
        this.defaultValue = defaultValue;
        this.pattern = pattern;
        this.patternMessage = patternMessage;
        this.inputType = inputType;
    }
}
