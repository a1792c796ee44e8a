package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Work run in a scope, by kind: 11 reads a key of the content store, 12 applies the block to the
 * scope.
 */
public final class TaskBlockLambda implements Function2<Object, Object, Object> {
    private final int kind;
    private final ContentStore store;
    private final String key;
    private final m81 block;

    public TaskBlockLambda(int kind, Object unused, m81 block) {
        this.kind = kind;
        this.store = null;
        this.key = null;
        this.block = block;
    }

    public TaskBlockLambda(ContentStore store, String key, Object unused, int kind) {
        this.kind = kind;
        this.store = store;
        this.key = key;
        this.block = null;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kind == 11 ? store.read(key) : block.k(scope);
    }
}
