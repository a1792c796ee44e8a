package unnamed;

/**
 * An input field in the task dialog with its current value and the pattern the value must match.
 */
public final class InputFieldNode {
    public final String name;
    public final String label;
    public final String description;
    public final String value;
    public final String defaultValue;
    public final String pattern;
    public final String patternMessage;
    public final String inputType;

    public InputFieldNode(String name, String label, String description, String value, String defaultValue, String pattern, String patternMessage, String inputType) {
        this.name = name;
        this.label = label;
        this.description = description;
        this.value = value;
        this.defaultValue = defaultValue;
        this.pattern = pattern;
        this.patternMessage = patternMessage;
        this.inputType = inputType;
    }
}
