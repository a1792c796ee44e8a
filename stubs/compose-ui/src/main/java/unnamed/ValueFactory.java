// Stand-in for the Compose runtime/UI: mutableStateOf and derivedStateOf, and the Updater helpers that set a property of the current node.
package unnamed;

public final class ValueFactory {
    public static MutableValue mutableState(Object value) {
        return new MutableValue(value);
    }

    public static MutableValue mutableStateOf(Object value) {
        return new MutableValue(value);
    }

    public static MutableValue create(Object value) {
        return new MutableValue(value);
    }

    public static MutableValue stateOf(Object value) {
        return new MutableValue(value);
    }

    public static void set(NodeSetter setter, Object composer, Object value) {
        AnimationRunner.update(setter, composer, value);
    }

    public static void setProperty(NodeSetter setter, Object composer, Object value) {
        AnimationRunner.update(setter, composer, value);
    }

    public static void init(Object composer, NodeSetter setter) {
        AnimationRunner.applyKey(composer, setter);
    }

    public static void update(Object composer, NodeSetter setter) {
        AnimationRunner.applyKey(composer, setter);
    }

    public static void reset(Object composer, NodeSetter setter) {
        AnimationRunner.applyKey(composer, setter);
    }

    public static void apply(Object composer, NodeSetter setter) {
        AnimationRunner.applyKey(composer, setter);
    }

    public static void applyBlock(Object composer, NodeSetter setter) {
        AnimationRunner.applyKey(composer, setter);
    }
}
