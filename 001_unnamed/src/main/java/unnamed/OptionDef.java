/*
 * Holds what every option kind shares: name, label, description, icon and an applicability
 * condition, all fixed when the object is built and read through final getters; choice and
 * checkbox options are among its subclasses.
 */
package unnamed;

/**
 * An option of the project's tasks. condition limits the controllers and resources it applies to.
 */
public abstract class OptionDef {
    public final String name;
    public final String label;
    public final String description;
    public final String icon;
    public final OptionApplicability condition;

    /**
     * Being protected, this constructor can be called only by subclasses.
     */
    protected OptionDef(String name, String label, String description, String icon, OptionApplicability condition) {
        this.name = name;
        this.label = label;
        this.description = description;
        this.icon = icon;
        this.condition = condition;
    }

    public final String getName() {
        return name;
    }

    public final String getLabel() {
        return label;
    }

    public final String getDescription() {
        return description;
    }

    public final String getIcon() {
        return icon;
    }

    public final OptionApplicability getCondition() {
        return condition;
    }
}
