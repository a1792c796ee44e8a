// Stand-in for the Compose runtime/UI: a function of one argument (a Kotlin Function1 under another name).
package unnamed;

public interface m81 extends OneArgFunction, kotlin.Function<Object> {
    Object k(Object value);

    @Override
    default Object invoke(Object value) {
        return k(value);
    }
}
