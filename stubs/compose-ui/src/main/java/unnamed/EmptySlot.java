// Stand-in for the Compose runtime/UI: the empty-slot marker (a third name); one instance serves every alias.
package unnamed;

public final class EmptySlot extends EmptyMarker {
    EmptySlot() {
    }
}
