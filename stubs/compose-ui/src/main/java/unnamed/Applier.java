// Stand-in for the Compose runtime/UI: a function of one argument (a Kotlin Function1 under another name); implement apply or invoke.
package unnamed;

public interface Applier extends OneArgFunction {
    default Object apply(Object value) {
        return invoke(value);
    }

    @Override
    default Object invoke(Object value) {
        return apply(value);
    }
}
