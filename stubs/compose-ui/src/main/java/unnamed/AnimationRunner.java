// Stand-in for the Compose runtime/UI: Updater.set (second name).
package unnamed;

public final class AnimationRunner {
    public static void update(NodeSetter setter, Object composer, Object value) {
        setter.set(((Composer) composer).currentNode(), value);
    }

    public static void applyKey(Object composer, NodeSetter setter) {
        setter.set(((Composer) composer).currentNode(), null);
    }
}
