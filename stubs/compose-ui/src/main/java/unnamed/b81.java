// Stand-in for the Compose runtime/UI: a function of no arguments (a Kotlin Function0 under another name).
package unnamed;

public interface b81 extends NoArgFunction, kotlin.Function<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
