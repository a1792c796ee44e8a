/*
 * Pairs a Resources with a Theme so the pair can key a cache; equal pairs share a hash code.
 */
package unnamed;

import android.content.res.Resources;
import java.util.Objects;

import java.util.Objects;

/** A resources and theme pair as a cache key. */
public final class ResourcesKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourcesKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object other) {
        // The theme may be null and matches only another null theme; resources must be non-null
        // here.
        return other instanceof ResourcesKey && resources.equals(((ResourcesKey) other).resources) && Objects.equals(theme, ((ResourcesKey) other).theme);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resources, theme);
    }
}
