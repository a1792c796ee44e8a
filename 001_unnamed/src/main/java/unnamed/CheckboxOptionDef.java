package unnamed;

import java.util.List;

/**
 * An option whose value is any number of its cases (type "checkbox").
 */
public final class CheckboxOptionDef extends OptionDef {
    public final List cases;
    public final List defaultCases;

    public CheckboxOptionDef(String name, String label, String description, String icon, OptionApplicability condition, List cases, List defaultCases) {
        super(name, label, description, icon, condition);
        this.cases = cases;
        this.defaultCases = defaultCases;
    }
}
