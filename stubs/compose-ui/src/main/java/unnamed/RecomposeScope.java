// Stand-in for the Compose runtime/UI: a recompose scope (fourth name); d is the restart lambda.
package unnamed;

public final class RecomposeScope extends RestartScope {
    public Object d;

    RecomposeScope() {
    }
}
