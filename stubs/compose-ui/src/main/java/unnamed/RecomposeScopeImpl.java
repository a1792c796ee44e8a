// Stand-in for the Compose runtime/UI: a recompose scope (second name).
package unnamed;

public class RecomposeScopeImpl extends ScopeUpdate {
    RecomposeScopeImpl() {
    }
}
