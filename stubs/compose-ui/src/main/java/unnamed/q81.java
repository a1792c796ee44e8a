// Stand-in for the Compose runtime/UI: a function of two arguments (a Kotlin Function2 under another name).
package unnamed;

public interface q81 extends SuspendFunction2 {
    default Object h(Object first, Object second) {
        throw new UnsupportedOperationException();
    }

    default Object s(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    default Object invoke(Object first, Object second) {
        return h(first, second);
    }
}
