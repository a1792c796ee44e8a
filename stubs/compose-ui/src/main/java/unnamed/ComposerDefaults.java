// Stand-in for the Compose runtime/UI: holder of the empty-slot marker.
package unnamed;

public final class ComposerDefaults {
    public static final EmptyMarker EMPTY = RememberSlots.empty;
}
