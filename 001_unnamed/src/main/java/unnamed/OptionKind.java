package unnamed;

/**
 * How the task dialog shows an option.
 */
public enum OptionKind {
    Select,
    Switch,
    Checkbox,
    Input
}
