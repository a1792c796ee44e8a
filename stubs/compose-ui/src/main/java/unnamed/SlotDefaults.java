// Stand-in for the Compose runtime/UI: holder of the empty-slot marker.
package unnamed;

public final class SlotDefaults {
    public static final EmptyMarker empty = RememberSlots.empty;
    public static final long[] EMPTY_METADATA = new long[0];
}
