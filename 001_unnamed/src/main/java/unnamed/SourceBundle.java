package unnamed;

import java.util.List;
import java.util.Map;

/**
 * What one source file (interface.json or an import) defines, with the issues found in it.
 */
public final class SourceBundle {
    public final List tasks;
    public final Map options;
    public final List presets;
    public final List globalOptions;
    public final List groups;
    public final List issues;

    public SourceBundle(List tasks, Map options, List presets, List globalOptions, List groups, List issues) {
        this.tasks = tasks;
        this.options = options;
        this.presets = presets;
        this.globalOptions = globalOptions;
        this.groups = groups;
        this.issues = issues;
    }
}
