package unnamed;

/**
 * A group of tasks; expanded says whether it is shown open at first.
 */
public final class GroupDef {
    public final String name;
    public final String label;
    public final String description;
    public final String icon;
    public final boolean expanded;

    /** The last argument is the mask of defaulted parameters; the given values are the defaults. */
    public GroupDef(String name, String label, String description, String icon, boolean expanded, int defaults) {
        this.name = name;
        this.label = label;
        this.description = description;
        this.icon = icon;
        this.expanded = expanded;
    }
}
