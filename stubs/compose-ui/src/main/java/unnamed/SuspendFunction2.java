// Stand-in for the Compose runtime/UI: a function of two arguments, the shape of a composable body (composer, changed flags); implement invoke or apply.
package unnamed;

public interface SuspendFunction2 {
    default Object invoke(Object first, Object second) {
        return apply(first, second);
    }

    default Object apply(Object first, Object second) {
        return invoke(first, second);
    }
}
