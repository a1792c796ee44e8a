// Stand-in for the Compose runtime/UI: holder of the empty-slot marker.
package unnamed;

public final class ComposerConstants {
    public static final EmptyValue EMPTY = RememberSlots.empty;
}
