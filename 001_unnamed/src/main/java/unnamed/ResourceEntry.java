/*
 * Holds the fields of one declared resource as read; its constructor takes description before raw,
 * the reverse of ResourceGroup's, so check the order when converting one to the other.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.json.JsonObject;

/**
 * A resource as interface.json declares it, before its label is translated.
 */
public final class ResourceEntry {
    public final String name;
    public final List paths;
    public final String label;
    public final String description;
    public final JsonObject raw;
    public final List options;

    public ResourceEntry(String name, List paths, String label, String description, JsonObject raw, List options) {
        this.name = name;
        this.paths = paths;
        this.label = label;
        this.description = description;
        this.raw = raw;
        this.options = options;
    }
}
