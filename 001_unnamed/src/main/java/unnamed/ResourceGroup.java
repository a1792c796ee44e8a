package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlinx.serialization.json.JsonObject;

/**
 * A resource to run with: the folders it loads in order, its label and its options.
 */
public final class ResourceGroup {
    public final String name;
    public final List paths;
    public final String label;
    public final JsonObject raw;
    public final String description;
    public final List options;

    public ResourceGroup(String name, List paths, String label, JsonObject raw, String description, List options) {
        this.name = name;
        this.paths = paths;
        this.label = label;
        this.raw = raw;
        this.description = description;
        this.options = options;
    }

    /** A resource found as a folder: labelled by its name, with no options. */
    public ResourceGroup(String name, List paths) {
        this(name, paths, name, null, null, EmptyList.INSTANCE);
    }
}
