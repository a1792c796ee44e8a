package unnamed;

import java.util.List;

/**
 * A choice option shown as a switch (type "switch").
 */
public final class SwitchOptionDef extends ChoiceOptionDef {
    public SwitchOptionDef(String name, String label, String description, String icon, OptionApplicability condition, List cases, String defaultCase) {
        super(name, label, description, icon, condition, cases, defaultCase);
    }
}
