package unnamed;

import kotlin.jvm.functions.Function2;

/** A body run in the receiver's scope: the block applied to the scope. */
public final class ea implements Function2<Object, Object, Object> {
    public final cb scope;
    public final m81 block;
    public final ga settings;
    public final tx1 target;

    public ea(cb scope, m81 block, ga settings, tx1 target, Object unused, int kind) {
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
