package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Defines the controller and resource compatibility for an option.
 * The enclosing option must be compatible with both aspects to be considered
 * applicable for the current device.
 */
public final class OptionApplicability {
    public static final OptionApplicabilityCompanion Companion = new OptionApplicabilityCompanion();
    public final List controllers;
    public final List resources;

    static {
        new OptionApplicability(EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    public OptionApplicability(List list, List list2) {
        // Both lists must be non-null. A null list throws a NullPointerException here.
        list.getClass();
        list2.getClass();
        this.controllers = list;
        this.resources = list2;
    }

    /**
     * An empty list places no restriction on that aspect. Example: controllers ["x"] with empty
     * resources matches ("x", any) but not ("y", any).
     */
    public final boolean matches(String str, String str2) {
        return (this.controllers.isEmpty() || this.controllers.contains(str)) && (this.resources.isEmpty() || CollectionUtil.contains(this.resources, str2));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionApplicability)) {
            return false;
        }
        OptionApplicability optionApplicability = (OptionApplicability) obj;
        if (!StringPredicates.equal(this.controllers, optionApplicability.controllers)) {
            return false;
        }
        return StringPredicates.equal(this.resources, optionApplicability.resources);
    }

    public final int hashCode() {
        // Consistent with equals: it combines both lists, with the controllers hash weighted by
        // 31.
        return this.resources.hashCode() + (this.controllers.hashCode() * 31);
    }

    public final String toString() {
        return "OptionApplicability(controllers=" + this.controllers + ", resources=" + this.resources + ")";
    }
}
