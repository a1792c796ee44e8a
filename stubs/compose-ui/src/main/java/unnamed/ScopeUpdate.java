// Stand-in for the Compose runtime/UI: a recompose scope; its block is the restart lambda. Recomposition here restarts from the root, so the block is kept and never needed. Also built as a restart lambda holding its arguments.
package unnamed;

public class ScopeUpdate {
    public Object block;
    public int changed;
    public int kind;
    public Object argument;

    ScopeUpdate() {
    }

    public ScopeUpdate(int changed, int kind, Object argument) {
        this.changed = changed;
        this.kind = kind;
        this.argument = argument;
    }
}
