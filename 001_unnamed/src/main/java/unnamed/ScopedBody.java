/*
 * Wraps a block as a suspend body: invoking it ignores the receiver and continuation, and returns
 * the block applied to the stored scope.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** A body run in the receiver's scope: the block applied to the scope. */
public final class ScopedBody implements Function2<Object, Object, Object> {
    /**
     * The value the block is applied to on every invoke.
     */
    public final BodyScope scope;
    public final m81 block;
    public final ScopedBodySettings settings;
    public final ScopedBodyTarget target;

    public ScopedBody(BodyScope scope, m81 block, ScopedBodySettings settings, ScopedBodyTarget target, Object unused, int kind) {
        this.scope = scope;
        this.block = block;
        this.settings = settings;
        this.target = target;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        return block.k(scope);
    }
}
