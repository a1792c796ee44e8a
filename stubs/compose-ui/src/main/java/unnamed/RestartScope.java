// Stand-in for the Compose runtime/UI: a recompose scope (third name); onRestart is the restart lambda.
package unnamed;

public class RestartScope extends RecomposeScopeImpl {
    public Object onRestart;

    RestartScope() {
    }
}
