// Stand-in for the Compose runtime/UI: mutableStateOf and derivedStateOf, and the Updater helpers that set a property of the current node.
package unnamed;

public final class ValueFactory {
    /** The scrolling logic of the library copies' pager (same class after merging); it is never run here. */
    public Object source;

    public long toOffset(float value) {
        throw new UnsupportedOperationException();
    }

    public long applyDirection(long offset) {
        throw new UnsupportedOperationException();
    }

    public long undoDirection(long offset) {
        throw new UnsupportedOperationException();
    }

    public float toFloat(long offset) {
        throw new UnsupportedOperationException();
    }

    public long dispatch(Object source, long offset, int mode) {
        throw new UnsupportedOperationException();
    }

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

    /** derivedStateOf over a property reference; only the library copies' context menu uses it. */
    public static <T> T derived(Object calculation) {
        throw new UnsupportedOperationException();
    }

    /** derivedStateOf(calculation): a state whose value is the calculation's, read anew each time. */
    public static <T> T remember(Object calculation) {
        return (T) new ScrollTracker((NoArgFunction) calculation);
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
