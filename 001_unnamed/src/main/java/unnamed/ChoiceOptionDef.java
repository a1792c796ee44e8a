package unnamed;

import java.util.List;

/**
 * An option whose value is one of its cases; defaultCase may be null (then the first case).
 */
public abstract class ChoiceOptionDef extends OptionDef {
    public final List cases;
    public final String defaultCase;

    protected ChoiceOptionDef(String name, String label, String description, String icon, OptionApplicability condition, List cases, String defaultCase) {
        super(name, label, description, icon, condition);
        this.cases = cases;
        this.defaultCase = defaultCase;
    }

    public final List getCases() {
        return cases;
    }

    public final String getDefaultCase() {
        return defaultCase;
    }
}
