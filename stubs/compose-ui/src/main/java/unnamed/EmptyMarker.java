// Stand-in for the Compose runtime/UI: the empty-slot marker (a second name).
package unnamed;

public class EmptyMarker extends EmptyValue {
    EmptyMarker() {
    }
}
