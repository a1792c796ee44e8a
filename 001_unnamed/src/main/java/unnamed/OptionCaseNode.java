package unnamed;

import java.util.List;

/**
 * A case of an option in the task dialog; a selected case shows its sub-options as children.
 */
public final class OptionCaseNode {
    public final String name;
    public final String label;
    public final String description;
    public final String icon;
    public final List children;
    public final boolean selected;

    public OptionCaseNode(String name, String label, String description, String icon, List children, boolean selected) {
        this.name = name;
        this.label = label;
        this.description = description;
        this.icon = icon;
        this.children = children;
        this.selected = selected;
    }
}
