// Stand-in for the Compose runtime/UI: holder of the empty-slot marker.
package unnamed;

public final class RememberSlots {
    public static final EmptySlot empty = new EmptySlot();
}
