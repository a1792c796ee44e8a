// Stand-in for the Compose runtime/UI: rememberComposableLambda: a Dispatcher around the block.
package unnamed;

public final class ComposableLambdas {
    public static Dispatcher composableLambda(int key, Object block, Object composer) {
        return new Dispatcher(key, block, true);
    }

    /**
     * Throws in this stub, unlike Compose's requireLayoutNode, which returns the node's layout
     * node.
     */
    public static NodeOwner requireLayoutNode(Object node) {
        throw new UnsupportedOperationException();
    }

    public static BaseTask popOrNull(Object stack) {
        throw new UnsupportedOperationException();
    }

    public static <T> T requireOwner(Object node) {
        throw new UnsupportedOperationException();
    }

    public static SizeModifier fillWidth(Object modifier) {
        return (SizeModifier) ModifierHolder.asModifier(modifier).then(SizeModifiers.fillWidth);
    }
}
