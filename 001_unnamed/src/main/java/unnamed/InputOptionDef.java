package unnamed;

import java.util.ArrayList;

/**
 * An option whose value is the text of its input fields (type "input").
 */
public final class InputOptionDef extends OptionDef {
    public final ArrayList fields;

    public InputOptionDef(String name, String label, String description, String icon, OptionApplicability condition, ArrayList fields) {
        super(name, label, description, icon, condition);
        this.fields = fields;
    }
}
