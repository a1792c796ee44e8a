package unnamed;

import com.cyrelio.maafw.domain.OptionValue;

import java.util.List;

/**
 * An option as the task dialog shows it: its kind, its nesting depth, the stored value (null when
 * none), and its cases or input fields.
 */
public final class OptionNode {
    public final String name;
    public final String label;
    public final String description;
    public final OptionKind kind;
    public final int depth;
    public final OptionValue value;
    public final List cases;
    public final List fields;
    public final String icon;

    public OptionNode(String name, String label, String description, OptionKind kind, int depth, OptionValue value, List cases, List fields, String icon) {
        this.name = name;
        this.label = label;
        this.description = description;
        this.kind = kind;
        this.depth = depth;
        this.value = value;
        this.cases = cases;
        this.fields = fields;
        this.icon = icon;
    }
}
