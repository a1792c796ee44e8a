/*
 * Immutable value pairing a list of options with the id of the active one. Equality, hashing and
 * the text form all use both fields, so two snapshots match when their lists are equal element by
 * element and their ids are equal or both null.
 */
package unnamed;

import java.util.ArrayList;

public final class ConfigurationSnapshot
{
    public final ArrayList options;
    public final String activeId;
    
    /**
     * Keeps the list reference as given, so later changes to that list show through this snapshot,
     * its equality and its hash.
     */
    public ConfigurationSnapshot(final String activeId, final ArrayList options) {
        this.options = options;
        this.activeId = activeId;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ConfigurationSnapshot) {
                final ConfigurationSnapshot configurationSnapshot = (ConfigurationSnapshot)o;
                if (this.options.equals(configurationSnapshot.options) && Equality.areEqual(this.activeId, configurationSnapshot.activeId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        final int hashCode = this.options.hashCode();
        final String activeId = this.activeId;
        // Combines the two hashes with the usual 31 multiplier. A null id adds 0, which matches
        // the null-tolerant id check in equals.
        return hashCode * 31 + ((activeId == null) ? 0 : activeId.hashCode());
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ConfigurationSnapshot(options=");
        sb.append(this.options);
        sb.append(", activeId=");
        sb.append(this.activeId);
        sb.append(")");
        return sb.toString();
    }
}
