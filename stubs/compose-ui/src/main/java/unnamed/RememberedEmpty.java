// Stand-in for the Compose runtime/UI: holder of the empty-slot marker.
package unnamed;

public final class RememberedEmpty {
    public static final Object value = RememberSlots.empty;
}
