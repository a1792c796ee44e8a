// Stand-in for the Compose runtime/UI: rememberComposableLambda: a Dispatcher around the block.
package unnamed;

public final class ComposableLambdas {
    public static Dispatcher composableLambda(int key, Object block, Object composer) {
        return new Dispatcher(key, block, true);
    }

    public static SizeModifier fillWidth(Object modifier) {
        return (SizeModifier) ModifierHolder.asModifier(modifier).then(SizeModifiers.fillWidth);
    }
}
