package unnamed;

import java.util.List;

/**
 * A choice option shown as a list to select from (type "select").
 */
public final class SelectOptionDef extends ChoiceOptionDef {
    public SelectOptionDef(String name, String label, String description, String icon, OptionApplicability condition, List cases, String defaultCase) {
        super(name, label, description, icon, condition, cases, defaultCase);
    }
}
