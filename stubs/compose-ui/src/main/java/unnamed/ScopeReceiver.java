// Stand-in for the Compose runtime/UI: the receiver scope of a row's content (RowScope); every content scope is one.
package unnamed;

public class ScopeReceiver {
    ScopeReceiver() {
    }
}
