// Stand-in for the Compose runtime/UI: a composable lambda: a group keyed by its key around the block, called with (composer, changed) or (scope, composer, changed).
package unnamed;

public final class Dispatcher implements TwoArgFunction, Action2, BinaryFunction, SuspendFunction3 {
    private final int key;
    private final Object block;

    public Dispatcher(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startGroup(key);
        Object result = block instanceof TriFunction ? ((TriFunction) block).invoke(DefaultScope.INSTANCE, composer, changed) : ((SuspendFunction2) block).invoke(composer, changed);
        c.end(false);
        return result;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startGroup(key);
        Object result = block instanceof TriFunction ? ((TriFunction) block).invoke(scope, composer, changed) : ((SuspendFunction2) block).invoke(composer, changed);
        c.end(false);
        return result;
    }
}
