// Stand-in for the Compose runtime/UI: compile-only placeholder for an animation piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public interface AnimationDriver {
    default Object createDefault() {
        throw new UnsupportedOperationException();
    }

    default DensityScope getDefaultValue() {
        throw new UnsupportedOperationException();
    }

    default LayoutDirection getLayoutDirection() {
        throw new UnsupportedOperationException();
    }

    default long getUnspecifiedSize() {
        throw new UnsupportedOperationException();
    }

    default boolean isEquivalentFor(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    default boolean isEquivalentTo(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    default Object readFrom(java.io.FileInputStream fileInputStream) {
        throw new UnsupportedOperationException();
    }

    default Object runAnimation(FlowSource flowSource, Callback0 noArgCallback, Callback1 firstCallback, Callback1 secondCallback, Action2 action2, Callback2 twoArgCallback) {
        throw new UnsupportedOperationException();
    }
}
