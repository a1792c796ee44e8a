package unnamed;

import java.util.Map;

/**
 * A task in a preset with its option values (option name to OptionValue); label is the task's.
 */
public final class PresetTask {
    public final String name;
    public final boolean enabled;
    public final Map options;
    public final String label;

    public PresetTask(String name, boolean enabled, Map options, String label) {
        this.name = name;
        this.enabled = enabled;
        this.options = options;
        this.label = label;
    }
}
