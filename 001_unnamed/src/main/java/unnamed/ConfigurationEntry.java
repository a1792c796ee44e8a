/*
 * Holds a configuration's id and name as a value, with equality, hash and text all derived from
 * both fields.
 */
package unnamed;

/**
 * A saved run configuration as lists show it: its id and name.
 */
public final class ConfigurationEntry {
    public final String id;
    public final String name;

    public ConfigurationEntry(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConfigurationEntry)) {
            return false;
        }
        ConfigurationEntry entry = (ConfigurationEntry) other;
        // Both fields are dereferenced, so a null id or name throws here and in hashCode.
        return id.equals(entry.id) && name.equals(entry.name);
    }

    @Override
    public int hashCode() {
        // For example, ids hashing to 1 and names hashing to 2 give 1 * 31 + 2 = 33.
        return id.hashCode() * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return "ConfigurationEntry(id=" + id + ", name=" + name + ")";
    }
}
