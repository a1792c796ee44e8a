package unnamed;

import java.util.List;

import kotlinx.serialization.json.JsonObject;

/**
 * One case of a choice or checkbox option; options are the sub-options shown while it is chosen.
 * raw is its JSON entry.
 */
public final class OptionCase {
    public final String name;
    public final String label;
    public final String description;
    public final String icon;
    public final List options;
    public final JsonObject raw;

    public OptionCase(String name, String label, String description, String icon, List options, JsonObject raw) {
        this.name = name;
        this.label = label;
        this.description = description;
        this.icon = icon;
        this.options = options;
        this.raw = raw;
    }
}
